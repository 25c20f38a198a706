/*
 * Shows a teacher profile card. onBindViewHolder hands each TeacherProfile to its holder, which
 * fills the text fields and loads the cover image. The video group is shown only when an audition
 * URL exists. The cover click listener is attached once per holder, and later reads whichever
 * profile was bound most recently.
 */
package teacher

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.TeacherProfile
import app.course.formatSubjects
import app.ui.binding.TeacherInfoBinding as ItemTeacherInfoBinding
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import com.fentetia.live.data.bean.Replay
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.course.VideoPlayActivity
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ItemViewBinder

class TeacherInfoAdapter : ItemViewBinder<TeacherProfile, TeacherInfoAdapter.InfoViewHolder>() {

    override fun onBindViewHolder(holder: InfoViewHolder, item: TeacherProfile) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InfoViewHolder {
        val binding = ItemTeacherInfoBinding.inflate(inflater, parent, false)
        return InfoViewHolder(binding)
    }

    class InfoViewHolder(private val binding: ItemTeacherInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Set by bind; the click listener depends on bind having run before any tap.
         */
        private lateinit var teacher: TeacherProfile

        init {
            // 播放试听
            binding.ivCover.setOnClickListener {
                // Tapping does nothing when auditionUrl is null, so a missing URL simply ignores
                // the tap.
                teacher.auditionUrl?.let { url ->
                    val imgUrl = teacher.auditionCoverImageUrl
                    // Builds a one-item list from the audition URL and cover image, with the
                    // remaining fields empty or zero.
                    val replays = arrayListOf(Replay(url, "", 0L, imgUrl, "", 0L))
                    VideoPlayActivity.start(context, replays)
                }
            }
        }

        fun bind(item: TeacherProfile) {
            this.teacher = item
            binding.tvCollege.text = item.currentSchoolName
            binding.tvMajor.text = item.studyMajor
            binding.tvScope.text = item.teachingRange
            binding.tvInfoFeatures.text = item.platformGradeName
            binding.tvGoodAt.text = item.formatSubjects()
            // A null username becomes an empty string before formatting.
            binding.tvHost.text = AppContext.getFormattedString(R.string.speak_by2, item.username.orEmpty())
            // An empty or null URL hides the group; "" and null are treated the same.
            val hasVideo = !TextUtils.isEmpty(item.auditionUrl)
            binding.groupVideo.setVisible(hasVideo)

            // The cover loads even when the video group is hidden.
            ImageLoaderDelegate.with(binding.ivCover).defaultHolder().load(item.auditionCoverImageUrl).into(binding.ivCover)
        }
    }
}
