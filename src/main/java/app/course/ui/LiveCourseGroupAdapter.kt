/*
 * Shows course schedule groups that can open to list their lessons. A tap on a closed group
 * fetches its lessons from CourseRepository by scheduleId. The lessons fill a nested list of
 * SubLiveAdapter rows, and a ValueAnimator grows that list's height from zero. Flags on the bound
 * Schedule hold the state: isReminded marks the group open, and isFinished blocks a second fetch
 * while one runs.
 */
package app.course.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.teacher.CourseRepository
import app.course.Schedule
import app.course.formatEndTime
import app.course.formatStartTime
import app.network2.ApiObserver
import app.ui.binding.LiveCourseGroupItemBinding as ItemLiveCourseGroupBinding
import app.ui.ext.dp
import app.ui.ext.getFormattedString
import app.ui.ext.setVisible
import com.fentetia.core.network.exception.NetworkException
import com.fentetia.xbx.R
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class LiveCourseGroupAdapter : ItemViewBinder<Schedule, LiveCourseGroupAdapter.GroupViewHolder>() {

    override fun onBindViewHolder(holder: GroupViewHolder, item: Schedule) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GroupViewHolder {
        val binding = ItemLiveCourseGroupBinding.inflate(inflater, parent, false)
        return GroupViewHolder(binding)
    }

    class GroupViewHolder(private val binding: ItemLiveCourseGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind and read by the click listener, so taps act on the item this holder last
         * showed.
         */
        private lateinit var group: Schedule
        /**
         * Made on the first expand and then reused, so reverse can shrink the list from its last
         * height.
         */
        private var animator: ValueAnimator? = null

        private val context = binding.root.context
        private val childAdapter = MultiTypeAdapter()
        private val courseRepo = CourseRepository()

        init {
            binding.root.setOnClickListener {
                if (group.type == 1) {
                    return@setOnClickListener
                }
                if (!group.isReminded) {
                    // A group without a scheduleId cannot fetch lessons, so the tap does nothing.
                    val id = group.scheduleId ?: return@setOnClickListener
                    loadLessons(id)
                } else {
                    // Runs only if an animator exists; reverse plays back down to zero height.
                    animator?.apply {
                        reverse()
                        binding.ivArrow.rotateArrow(false)
                        group.isReminded = false
                    }
                }
            }
            childAdapter.register(Schedule::class.java, SubLiveAdapter())
            binding.recyclerView.adapter = childAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }

        fun bind(item: Schedule) {
            group = item
            val isVod = item.type == 2

            binding.ivArrow.setVisible(isVod)

            // The number is the adapter position minus one, padded to two digits below 10.
            // Position 3 shows "02", and position 12 shows "11".
            val pos = adapterPosition - 1
            val title = if (pos < 10) "0$pos" else pos.toString()
            binding.tvGroupNumber.text = title

            binding.tvGroupTitle.text = item.name
            // A recycled holder starts collapsed, so no other group's lessons, height or arrow show
            // on this row, and a tap loads and expands this group.
            animator?.cancel()
            item.isReminded = false
            binding.recyclerView.layoutParams.height = 0
            binding.ivArrow.rotation = 0f

            if (isVod) {
                binding.tvGroupTime.setVisible(false)
            } else {
                binding.tvGroupTime.setVisible(true)
                val time = getFormattedString(R.string.course_live_time, item.formatStartTime(), item.formatEndTime())
                binding.tvGroupTime.text = time
            }
        }


        /**
         * Clearing isFinished here means a later tap on the collapsed group fetches the lessons
         * again.
         */
        private fun expand(size: Int) {
            // 标记加载结束
            group.isFinished = false
            //动画时长(毫秒)为展开高度的一半
            val heightPx = 67.dp() * size
            // Each lesson row is 67.dp() tall. If 67.dp() gives 134, three lessons make 402, and
            // the Long division gives 201 ms.
            val duration = heightPx.toLong() / 2
            // A reused animator opens to this list's height, as its size may differ.
            if (animator != null) {
                animator?.setFloatValues(0f, heightPx.toFloat())
                animator?.duration = duration
                animator?.start()
            } else {
                animator = ValueAnimator.ofFloat(0f, heightPx.toFloat())
                // Each frame writes the value into the list's layout height and calls
                // requestLayout. Changing layoutParams alone does not re-measure the view.
                animator?.addUpdateListener {
                    binding.recyclerView.layoutParams.height = (it.animatedValue as Float).toInt()
                    binding.recyclerView.requestLayout()
                }
                animator?.duration = duration
                animator?.start()
            }
            binding.ivArrow.rotateArrow(true)
            group.isReminded = true
        }


        private fun loadLessons(pid: String) {
            // isFinished stays true while a request is in flight, so repeated taps before the
            // reply start no second request.
            if (group.isFinished) {
                return
            }
            group.isFinished = true
            // AutoDispose ties the subscription to the row view, so it is disposed when the view
            // detaches.
            courseRepo.getSubLiveCourses(pid)
                .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                .subscribe(object : ApiObserver<List<Schedule>>() {
                    override fun onNext(t: List<Schedule>) {
                        group.children = t
                        binding.recyclerView.setVisible(true)
                        refreshChildren(t)
                        expand(t.size)
                    }

                    // A failed request clears isFinished so the next tap can retry. The group
                    // stays closed because expand never runs.
                    override fun shouldToast(e: NetworkException): Boolean {
                        group.isFinished = false
                        return true
                    }
                })
        }

        private fun refreshChildren(items: List<Schedule>) {
            childAdapter.items = items
            childAdapter.notifyDataSetChanged()
        }

    }
}
