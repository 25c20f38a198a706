/*
 * Shows teacher profiles as rows in a MultiType RecyclerView list and handles each row's follow
 * toggle. The adapter builds one holder per row and passes it the optional subject name;
 * bindTeacher fills the views and stores the profile, and the click listeners set in init read
 * that stored profile. A follow click checks login, then sends either the add or the cancel
 * request through UserApi. On success, it writes isAttention, refreshes the button and notifies
 * UserFollowPublisher.
 */
package app.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.teacher.UserApi
import com.drakeet.multitype.ItemViewBinder as BaseAdapter
import com.fentetia.live.data.bean.Replay
import com.fentetia.xbx.R
import com.fentetia.xbx.pager.course.VideoPlayActivity
import com.fentetia.xbx.pager.teacher.TeacherActivity
import app.course.TeacherProfile
import app.course.attention
import app.course.formatPrice
import app.course.formatSubjects
import app.course.formatTags
import app.course.formatTitle
import app.course.isVisibleFormatTitle
import app.ui.binding.HomeTeacherItemBinding as ItemHomeTeacherBinding
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.showToast as toast
import image.ImageLoaderDelegate
import image.defaultAvatar as avatar
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.ui.ActivityJumper
import app.ui.UserFollowPublisher
import app.ui.requireLogin
import app.auth.LocalUserInfo

/**
 * When a teacher's proficient subjects contain name, that name is shown in place of the formatted
 * subject list.
 */
class TeacherAdapter(val name: String?) : BaseAdapter<TeacherProfile, TeacherAdapter.TeacherViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TeacherViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return TeacherViewHolder(ItemHomeTeacherBinding.inflate(inflater, parent, false), name)
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, item: TeacherProfile) {
        holder.bindTeacher(item)
    }

    /**
     * Holders are recycled, so listeners are registered once and act on whichever profile was
     * bound most recently.
     */
    class TeacherViewHolder(val binding: ItemHomeTeacherBinding, val name: String?) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * bindTeacher must run before any listener fires, because reading an unset lateinit
         * throws.
         */
        private lateinit var teacher: TeacherProfile
        /**
         * UserApi is created only on the first follow request, once per holder.
         */
        private val service by lazy { UserApi() }

        init {
            binding.tvGetClass.setOnClickListener {
                requireLogin {
                    ActivityJumper.openConversation(context, context as LifecycleOwner)
                }
            }
            binding.btnCollect.setOnClickListener {
                requireLogin {
                    collectAction()
                }
            }
            // A null or empty audition URL shows a toast; otherwise the player opens with a
            // one-item list.
            binding.tvTry.setOnClickListener {
                val auditionUrl = teacher.auditionUrl
                if (auditionUrl.isNullOrEmpty()) {
                    toast(R.string.no_audition)
                } else {
                    val replay =
                        Replay(auditionUrl, "", 0L, teacher.auditionCoverImageUrl, "", 0L)
                    VideoPlayActivity.start(context, arrayListOf(replay))
                }
            }
            binding.root.setOnClickListener {
                TeacherActivity.launch(context, teacher.teacherId)
            }
        }

        /**
         * If attention() is true the click cancels the follow, otherwise it adds one.
         */
        val collectAction: () -> Unit = {
            requireLogin {
                if (teacher.attention()) {
                    requestUncollect()
                } else {
                    requestCollect()
                }
            }
        }

        /**
         * 关注
         */
        private fun requestCollect() {
            // The request is bound to the row view's scope, so it is disposed when the view
            // detaches and onSuccess does not run afterwards.
            binding.root
                .let { view ->
                    service.addFollowing(teacher.teacherId.orEmpty(), teacher.type)
                        .to(autodispose2.AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(view)))
                }
                .subscribe(object : ApiObserver<BaseResponse>() {
                    override fun onSuccess(t: BaseResponse) {
                        // 1 is the value written after a successful follow; the button then
                        // rereads attention().
                        teacher.isAttention = 1
                        updateCollectButton(teacher)
                        UserFollowPublisher.setUserFollow(true)
                    }

                })
        }

        /**
         * 取消关注
         */
        private fun requestUncollect() {
            binding.root
                .let { view ->
                    service.cancelFollowing(LocalUserInfo.userId, teacher.teacherId.orEmpty())
                        .to(autodispose2.AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(view)))
                }
                .subscribe(object : ApiObserver<BaseResponse>() {
                    override fun onSuccess(t: BaseResponse) {
                        // 2 is the value written after a successful unfollow.
                        teacher.isAttention = 2
                        updateCollectButton(teacher)
                        UserFollowPublisher.setUserFollow(false)
                    }
                })
        }

        private fun updateCollectButton(teacher: TeacherProfile) {
            binding.btnCollect.isSelected = teacher.attention()
        }

        fun bindTeacher(teacher: TeacherProfile) {
            this.teacher = teacher

            binding.tvName.text = teacher.username
            binding.tvTitle.text = teacher.formatTitle()

            // The else branch is needed because a recycled row may still be hidden from its
            // previous item; there it always calls setVisible(true).
            if (!teacher.isVisibleFormatTitle()) {
                binding.tvTitle.hide()
            } else {
                binding.tvTitle.setVisible(teacher.isVisibleFormatTitle())
            }
            binding.tvPrice.text = teacher.formatPrice()
            binding.tvScope.text = teacher.teachingRange
            // For example, name "Math" with subjects ["Math","Physics"] shows "Math", while a null
            // name falls back to formatSubjects().
            if (isProficient(name, teacher.proficientSubjects)) {
                binding.tvSubject.text = name
            } else {
                binding.tvSubject.text = teacher.formatSubjects()
            }
            binding.tvMajor.text = teacher.studyMajor
            binding.tabLayout.setColoredTags(teacher.formatTags())
            // Resets the selected state so a recycled row does not keep the previous teacher's
            // follow state.
            updateCollectButton(teacher)

            ImageLoaderDelegate.with(binding.ivAvatar).avatar().load(teacher.verticalAvatarUrl).into(binding.ivAvatar)
        }

        /**
         * Returns false for a null list or a null or empty name; otherwise it is an exact,
         * case-sensitive membership test.
         */
        fun isProficient(name: String?, proficientSubjects: List<String>?): Boolean =
            proficientSubjects != null && !TextUtils.isEmpty(name) && proficientSubjects.contains(name)
    }
}
