/*
 * Shows one video in a group's expanded list. It displays the formatted duration, hidden when
 * isVisibleDuration is false, the teacher line, the title, and the cover and teacher avatar, each
 * loaded with its own default image. Tapping the row passes the bound video to the click callback.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseVideo
import app.course.formatDuration
import app.course.isVisibleDuration
import app.ui.binding.ItemCourseDetailSubVideoBinding
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import com.fentetia.xbx.R
import image.ImageLoaderDelegate
import image.defaultAvatar
import image.defaultHolder

internal class VideoListAdapter(
    private val onItemClick: (CourseVideo) -> Unit
) : com.drakeet.multitype.ItemViewBinder<CourseVideo, VideoListAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoViewHolder {
        val binding = ItemCourseDetailSubVideoBinding.inflate(inflater, parent, false)
        return VideoViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, item: CourseVideo) {
        holder.bind(item)
    }

    class VideoViewHolder(
        private val binding: ItemCourseDetailSubVideoBinding,
        onItemClick: (CourseVideo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind, so after recycling the click listener reports the video the row now shows.
         */
        private lateinit var video: CourseVideo
        init {
            // The listener is attached once per holder, not on every bind.
            binding.root.setOnClickListener { onItemClick(video) }
        }

        fun bind(item: CourseVideo) {
            this.video = item
            binding.video.tvTime.text = item.formatDuration()
            binding.video.tvTime.setVisible(item.isVisibleDuration())
            binding.video.tvTeacher.text = AppContext.getFormattedString(R.string.speak_by, item.mainTeacherName.orEmpty())
            binding.video.tvTitle.text = item.name
            // The cover and the avatar use different default images through the same loader.
            ImageLoaderDelegate.with(binding.video.ivCover).defaultHolder().load(item.coverImageUrl).into(binding.video.ivCover)
            ImageLoaderDelegate.with(binding.video.ivAvatar).defaultAvatar().load(item.mainTeacherAvatar).into(binding.video.ivAvatar)
        }
    }
}
