/*
 * Shows a course group row that expands on tap into a nested list of the group's videos. A tap on
 * a collapsed row fetches the group's videos, fills the nested MultiTypeAdapter, animates the list
 * height up from 0 and turns the arrow. A tap on an expanded row plays the same height animator in
 * reverse. The bound CourseVideo holds the row state: isSelected marks a request in flight,
 * isPlayed marks the row as expanded, and children receives the loaded list. bind always resets
 * the row to collapsed, so each new bind starts closed.
 */
package app.course.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseVideo
import app.network2.ApiObserver
import app.teacher.CourseRepository2
import app.ui.binding.ItemVideoCourseGroupBinding
import app.ui.ext.NumberFormatUtils
import app.ui.ext.setVisible
import com.fentetia.core.network.exception.NetworkException
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider

internal class CourseGroupAdapter(
    private val onItemClick: (CourseVideo) -> Unit
) : com.drakeet.multitype.ItemViewBinder<CourseVideo, CourseGroupAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GroupViewHolder {
        val binding = ItemVideoCourseGroupBinding.inflate(inflater, parent, false)
        return GroupViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, item: CourseVideo) {
        holder.bind(item)
    }

    class GroupViewHolder(
        private val binding: ItemVideoCourseGroupBinding,
        onItemClick: (CourseVideo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in bind; the click listener and the request callbacks read and update whichever
         * item is bound when they run.
         */
        private lateinit var courseGroup: CourseVideo
        /**
         * Null until the first successful load, then reused for later expansions and for
         * collapsing.
         */
        private var heightAnimator: ValueAnimator? = null

        private val context = binding.root.context
        /**
         * Each holder owns a nested adapter that renders the group's videos and forwards their
         * taps to the same onItemClick.
         */
        private val adapter = com.drakeet.multitype.MultiTypeAdapter().apply {
            register(CourseVideo::class.java, VideoListAdapter(onItemClick))
        }
        private val repository = CourseRepository2()
        init {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.root.setOnClickListener {
                // Every expansion fetches the list again, even if children were filled by an
                // earlier expansion.
                if (!courseGroup.isPlayed) {
                    // A group with a null id cannot expand.
                    val pid = courseGroup.id ?: return@setOnClickListener
                    fetchVideos(pid)
                } else {
                    // Reversing runs the height from its current value back to 0; with no animator
                    // yet, the tap does nothing.
                    heightAnimator?.let {
                        it.reverse()
                        binding.ivArrow.rotateArrow(false)
                        courseGroup.isPlayed = false
                    }
                }
            }
        }

        fun bind(item: CourseVideo) {
            courseGroup = item
            binding.tvTitle.text = item.name
            // A recycled holder starts collapsed, so no other group's videos, height or arrow show
            // on this row, and a tap fetches and expands this group.
            heightAnimator?.cancel()
            item.isPlayed = false
            binding.recyclerView.layoutParams.height = 0
            binding.ivArrow.rotation = 0f
        }

        private fun fetchVideos(pid: String) {
            // ignore clicks while a request is still running
            if (courseGroup.isSelected) return
            // Cleared again in onSuccess or on failure in shouldToast, so only one request per row
            // runs at a time.
            courseGroup.isSelected = true
            // The subscription is tied to the row's root view and is disposed when that view
            // detaches.
            repository.getVideosByGroup(pid)
                .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                .subscribe(object : ApiObserver<List<CourseVideo>>() {
                    override fun onSuccess(t: List<CourseVideo>) {
                        courseGroup.isSelected = false
                        courseGroup.children = t
                        showVideos(t)

                        // 初始为0
                        val initialHeight = 0f
                        // Each video gets 105 dp of height. For example, three videos with
                        // dpToPx(105) returning 315 give 945 px. An empty list gives 0 height.
                        val targetHeight =
                            (t.size * NumberFormatUtils.dpToPx(105) * 1.0f)
                        binding.recyclerView.setVisible(true)

                        // 复用动画器
                        if (heightAnimator != null) {
                            // The duration in milliseconds equals the target height in pixels, so
                            // 945 px opens over 945 ms.
                            heightAnimator?.duration = targetHeight.toLong()
                            // A reused animator opens to this list's height, as its size may differ.
                            heightAnimator?.setFloatValues(initialHeight, targetHeight)
                            heightAnimator?.start()
                        } else {
                            heightAnimator = ValueAnimator.ofFloat(initialHeight, targetHeight).apply {
                                addUpdateListener { animator ->
                                    val value = animator.animatedValue as Float
                                    // Each frame writes the new height and requests layout so that
                                    // the parent list re-measures the row.
                                    binding.recyclerView.layoutParams.height = value.toInt()
                                    binding.recyclerView.requestLayout()
                                }
                                duration = targetHeight.toLong()
                                start()
                            }
                        }
                        binding.ivArrow.rotateArrow(true)

                        courseGroup.isPlayed = true

                    }

                    override fun shouldToast(e: NetworkException): Boolean {
                        // On failure the in-flight flag is released so that a later tap can retry.
                        courseGroup.isSelected = false
                        return true
                    }
                })
        }

        private fun showVideos(list: List<CourseVideo>) {
            adapter.items = list
            // The whole nested list is rebound for every load.
            adapter.notifyDataSetChanged()
        }
    }
}
