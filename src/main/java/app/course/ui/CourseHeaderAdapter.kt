/*
 * Shows the course detail header. Title, watch count and resume target come from the course's
 * current video when it has one, and otherwise from its default video. The resume button shows
 * only when there is a current video; tapping it hides the button and passes the remembered video
 * to the click callback. The collection button calls collect or uncollect depending on
 * isCollection. Only after the request succeeds does it update the flag, redraw the button and
 * notify UserCollectionsPublisher.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.CourseVideo
import app.course.formatPlayCount
import app.model.CollectRequest
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.teacher.CourseRepository2
import app.ui.UserCollectionsPublisher
import app.ui.binding.VideoCourseHeaderBinding as ItemVideoCourseHeaderBinding
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import com.fentetia.xbx.R
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider

internal class CourseHeaderAdapter(
    private val onItemClick: (CourseVideo) -> Unit
) : com.drakeet.multitype.ItemViewBinder<CourseDetail, CourseHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        val binding = ItemVideoCourseHeaderBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, item: CourseDetail) {
        holder.bind(item)
    }

    class HeaderViewHolder(
        private val binding: ItemVideoCourseHeaderBinding,
        block: (CourseVideo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The video the header shows: the current video, the fallback video, or null when the
         * course has neither.
         */
        private var resumeVideo: CourseVideo? = null
        private lateinit var baseCourse: CourseDetail
        private val repo by lazy { CourseRepository2() }
        init {
            // The button is hidden on tap and stays hidden until the next bind.
            binding.tvResume.setOnClickListener {
                binding.tvResume.setVisible(false)
                resumeVideo?.let { block.invoke(it) }
            }
            binding.tvCollection.setOnClickListener {
                // Only 1 counts as collected, so any other value makes the tap send a collect
                // request.
                val isCollected = baseCourse.isCollection == 1
                // A null course id is sent as an empty string.
                val id = baseCourse.id ?: ""
                if (isCollected)
                    sendUncollect(id)
                else
                    sendCollect(id)
            }
        }

        fun bind(item: CourseDetail) {
            baseCourse = item
            updateCollectionView(item)
            // A var, because the else branch swaps in the fallback video.
            var showVideo = item.currentVideo
            binding.tvResume.setVisible(showVideo != null)
            // The CourseVideo branch smart-casts the current video for its name. The else branch
            // covers null and switches to item.video.
            when(showVideo) {
                is CourseVideo -> {
                    binding.tvResume.text = AppContext.getFormattedString(R.string.continue_play_video, showVideo.name.orEmpty())
                }
                else -> {
                    showVideo = item.video
                }
            }
            resumeVideo = showVideo
            binding.tvIntro.text = item.intro
            // Shows "0" when neither video exists.
            binding.tvWatchCount.text = showVideo?.formatPlayCount()?: "0"
            binding.tvTitle.text = showVideo?.name
        }

        private fun updateCollectionView(item: CourseDetail) {
            val isCollected = item.isCollection == 1
            binding.tvCollection.text = AppContext.getString(if (isCollected) R.string.collected else R.string.collection)
            // The selected state mirrors the collected flag.
            binding.tvCollection.isSelected = isCollected
        }

        private fun sendCollect(collectThingId: String) {
            // The UI changes only on success, so a failed request leaves the button as it was.
            repo.collect(collectThingId, CollectRequest.typeOne)
                .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                .subscribe(object : ApiObserver<BaseResponse>() {
                    override fun onSuccess(t: BaseResponse) {
                        baseCourse.isCollection = 1
                        updateCollectionView(baseCourse)
                        UserCollectionsPublisher.setUserCollections(true)
                    }
                })
        }

        private fun sendUncollect(collectThingId: String) {
            repo.uncollect(collectThingId)
                .to(AutoDispose.autoDisposable(ViewScopeProvider.from(binding.root)))
                .subscribe(object : ApiObserver<BaseResponse>() {
                    // 2 marks the course as not collected; updateCollectionView treats any value
                    // other than 1 the same way.
                    override fun onSuccess(t: BaseResponse) { baseCourse.isCollection = 2
                        updateCollectionView(baseCourse)
                        UserCollectionsPublisher.setUserCollections(false)
                    }
                })
        }
    }
}
