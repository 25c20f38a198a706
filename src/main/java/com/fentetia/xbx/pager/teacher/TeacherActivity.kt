/*
 * Shows one teacher's profile screen: a header with avatar, title, tags, name and a follow toggle,
 * and a container that swaps between a detail fragment and a posts fragment. The teacher id comes
 * in the launching intent and is copied into TeacherViewModel. Each network call then runs through
 * that view model or UserApi, with disposal tied to ON_DESTROY. A tab tap either swaps fragments
 * or pushes a position into the view model, whose positionChanges stream moves the tab indicator.
 * Follow and unfollow need a loaded TeacherProfile, and after either succeeds the profile is
 * fetched again so both follow buttons redraw from server state.
 */
package com.fentetia.xbx.pager.teacher

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.teacher.UserApi
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mars.xlog.Log
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.im.pager.ConversationActivity
import app.course.CourseConsultant
import app.course.TeacherProfile
import app.course.attention
import app.course.formatFansCount
import app.course.formatTags
import app.course.formatTitle
import app.course.isVisibleFormatTitle
import app.ui.binding.ItemTeacherHeaderBinding
import app.ui.binding.TeacherActivityBinding
import app.ui.ext.replaceFragment
import app.ui.ext.restoreFragment
import app.ui.ext.setVisible
import image.ImageLoaderDelegate
import image.defaultAvatar
import io.reactivex.rxjava3.functions.Consumer
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.teacher2.TeacherDetailFragment
import app.teacher2.TeacherPostsFragment
import app.ui.UserFollowPublisher
import app.ui.requireLogin
import app.auth.LocalUserInfo
import viewmodel.TeacherViewModel

class TeacherActivity : BaseVBActivity<TeacherActivityBinding>() {


  companion object {

    private const val TAG = "TeacherActivity"

    // Bundle 传递参数 key
    private const val KEY_TEACHER_ID = "extra_teacher_id"

    /**
     * Starts the screen only when an id is given; a null id is logged and dropped, so callers get
     * no feedback beyond the log.
     */
    fun launch(context: Context, teacherId: String?) {
      if (teacherId == null) {
        Log.w(TAG, "跳转老师详情页时，teacherId 为空了")
        return
      }
      val intent = Intent(context, TeacherActivity::class.java)
      intent.putExtra(KEY_TEACHER_ID, teacherId)
      context.startActivity(intent)
    }

  }

  /**
   * ViewModel
   */
  private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TeacherViewModel::class.java) }

  /**
   * UserApi instance used only for the follow and unfollow requests; profile loading and the
   * consultant lookup go through the view model.
   */
  private val repository by lazy { UserApi() }

  /**
   * 老师详情页信息Fragment
   */
  private lateinit var detailFragment: Fragment

  /**
   * 老师动态Fragment
   */
  private lateinit var postsFragment: Fragment

  /**
   * Latest profile from loadTeacher; it stays null until the first fetch succeeds, and follow,
   * unfollow and the attention check all read it.
   */
  private var teacher: TeacherProfile? = null

  /**
   * 老师ID
   */
  private var teacherId: String = ""


  /**
   * headerBinding
   */
  private lateinit var headerBinding: ItemTeacherHeaderBinding

  /**
   * The header views live inside toolbarLayout, so headerBinding is bound here, right after
   * inflation, before any other hook touches it.
   */
  override fun createBinding(): TeacherActivityBinding {
    return TeacherActivityBinding.inflate(layoutInflater).also {
      headerBinding = ItemTeacherHeaderBinding.bind(it.toolbarLayout)
    }
  }

  /**
   * ImmersionBar treats the toolbar as the title bar so it is laid out below the status bar.
   */
  override fun initStatusBar() {
    ImmersionBar.with(this)
        .titleBar(binding.toolbar)
        .init()
  }

  override fun initViews() {
    // A missing extra becomes an empty id instead of a crash; launch already keeps a null from
    // arriving by that path.
    this.teacherId = intent.getStringExtra(KEY_TEACHER_ID) ?: ""
    this.viewModel.teacherId = teacherId
    // Reusing a fragment found under its tag avoids stacking a second copy after the activity is
    // recreated; these tags must match the ones passed to replaceFragment below.
    this.detailFragment = restoreFragment("TeacherDetailFragment") ?: TeacherDetailFragment.FACTORY.create()
    this.postsFragment = restoreFragment("TeacherPostsFragment") ?: TeacherPostsFragment.FACTORY.create()

    // The detail fragment is the default content.
    showDetailFragment()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun loadInitialData() {
    // TabLayout 的切换操作
    binding.tvTabIntroduce.setOnTouchListener(View.OnTouchListener { v, event ->
      when(event.action) {
        // Acts only when the finger lifts; down and move events pass through untouched.
        MotionEvent.ACTION_UP -> {
          // The same body is attached to all four tabs, so it dispatches on the view that got the
          // event. For example, lifting on tvTabEval keeps the detail fragment and sets position
          // 2, while tvPosts swaps in the posts fragment without changing the position.
          when(v) {
            binding.tvTabIntroduce -> {
              showDetailFragment()
              this.viewModel.setPosition(0)
            }
            binding.tvTabCourse -> {
              showDetailFragment()
              this.viewModel.setPosition(1)
            }
            binding.tvTabEval -> {
              showDetailFragment()
              this.viewModel.setPosition(2)
            }
            binding.tvPosts -> {
              showPostsFragment()
            }
          }
        }
      }
      // Returning false leaves the event unconsumed, so the view's own press and click handling
      // still runs.
      return@OnTouchListener false
    })
    binding.tvTabCourse.setOnTouchListener(View.OnTouchListener { v, event ->
      when(event.action) {
        MotionEvent.ACTION_UP -> {
          when(v) {
            binding.tvTabIntroduce -> {
              showDetailFragment()
              this.viewModel.setPosition(0)
            }
            binding.tvTabCourse -> {
              showDetailFragment()
              this.viewModel.setPosition(1)
            }
            binding.tvTabEval -> {
              showDetailFragment()
              this.viewModel.setPosition(2)
            }
            binding.tvPosts -> {
              showPostsFragment()
            }
          }
        }
      }
      return@OnTouchListener false
    })
    binding.tvTabEval.setOnTouchListener(View.OnTouchListener { v, event ->
      when(event.action) {
        MotionEvent.ACTION_UP -> {
          when(v) {
            binding.tvTabIntroduce -> {
              showDetailFragment()
              this.viewModel.setPosition(0)
            }
            binding.tvTabCourse -> {
              showDetailFragment()
              this.viewModel.setPosition(1)
            }
            binding.tvTabEval -> {
              showDetailFragment()
              this.viewModel.setPosition(2)
            }
            binding.tvPosts -> {
              showPostsFragment()
            }
          }
        }
      }
      return@OnTouchListener false
    })
    binding.tvPosts.setOnTouchListener(View.OnTouchListener { v, event ->
      when(event.action) {
        MotionEvent.ACTION_UP -> {
          when(v) {
            binding.tvTabIntroduce -> {
              showDetailFragment()
              this.viewModel.setPosition(0)
            }
            binding.tvTabCourse -> {
              showDetailFragment()
              this.viewModel.setPosition(1)
            }
            binding.tvTabEval -> {
              showDetailFragment()
              this.viewModel.setPosition(2)
            }
            binding.tvPosts -> {
              showPostsFragment()
            }
          }
        }
      }
      return@OnTouchListener false
    })
    // 关注/取关
    headerBinding.tvFollow.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        requireLogin {
          // attention() on the cached profile decides the direction; with no profile loaded yet
          // the else branch calls follow, which then returns early.
          if (teacher != null && teacher!!.attention()) {
            unfollow()
          } else {
            follow()
          }
        }
      }

    })
    // The bottom-bar button repeats the header's toggle, so the two behave the same.
    binding.tvBottomFollow.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        requireLogin {
          if (teacher != null && teacher!!.attention()) {
            unfollow()
          } else {
            follow()
          }
        }
      }

    })
    // 给老师打电话
    binding.tvCall.setOnClickListener {  }

    // 返回
    binding.ivBack.setOnClickListener {
      finish()
    }
    // 发送消息
    binding.btnSendMsg.setOnClickListener {
      // Opening a conversation is gated behind login, like following.
      requireLogin {
        openConversation()
      }
    }

    // TabLayout
    this.viewModel.positionChanges
        .to(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(Consumer { position: Int? ->
          when(position) {
            // Maps positions 0 to 2 straight onto the tab indicator; null or any other value is
            // ignored.
            0 -> binding.tabLayout.setCurrentItem(0)
            1 -> binding.tabLayout.setCurrentItem(1)
            2 -> binding.tabLayout.setCurrentItem(2)
            else -> {}
          }
        })
  }



  /**
   * Starts the first profile fetch.
   */
  override fun setupListeners() {
    loadTeacher()
  }

  private fun follow() {
    // Nothing is sent until a profile has loaded, since the request needs the teacher's type.
    val teacher = teacher ?: return
    // Follow sends the id from the intent together with the profile's type.
    repository.addFollowing(teacherId, teacher.type)
        .to(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(object : ApiObserver<BaseResponse>() {
          // Refetching instead of flipping a local flag makes both buttons and the fan count show
          // what the server now stores; the publisher tells other screens about the new state.
          override fun onSuccess(t: BaseResponse) {
            // 命令重新获取老师信息
            loadTeacher()
            // 通知其他页面更新 关注/取关 状态
            UserFollowPublisher.setUserFollow(true)
          }
        })
  }

  private fun unfollow() {
    val teacher = teacher ?: return
    // Unfollow is keyed by the logged-in user's id and the teacher id held in the profile, not the
    // intent id.
    repository.cancelFollowing(LocalUserInfo.userId, teacher.teacherId ?: "")
        .to(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(object : ApiObserver<BaseResponse>() {
          override fun onSuccess(t: BaseResponse) {
            // 命令重新获取老师信息
            loadTeacher()
            // 通知其他页面更新 关注/取关 状态
            UserFollowPublisher.setUserFollow(false)
          }
        })
  }

  /**
   * 根据老师信息 更新底部栏和头部的 关注/已关注
   */
  private fun updateFollowState(teacher: TeacherProfile) {
    // Both buttons take their followed or unfollowed look from the same attention() value.
    binding.tvBottomFollow.setSelected(teacher.attention())
    headerBinding.tvFollow.setSelected(teacher.attention())
  }

  private fun bindHeader(teacher: TeacherProfile) {
    ImageLoaderDelegate.with(this).defaultAvatar().load(teacher.avatarUrl).into(headerBinding.ivAvatar)
    headerBinding.tvTeacherTitle.text = teacher.formatTitle()
    headerBinding.tvTeacherTitle.setVisible(teacher.isVisibleFormatTitle())
    headerBinding.tagLayout.setPlainTags(teacher.formatTags())
    headerBinding.tvName.text = teacher.username
    // The header follow button's text shows the fans count, while its selected state, set just
    // below, shows whether the user follows.
    headerBinding.tvFollow.text = teacher.formatFansCount()
    updateFollowState(teacher)
  }

  private fun loadTeacher() {
    viewModel.loadTeacherInfo()
        .to(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(object : ApiObserver<TeacherProfile>() {
          // Caching the profile here is what lets the follow toggle choose a direction and lets
          // unfollow build its request.
          override fun onSuccess(t: TeacherProfile) {
            // 显示老师基本信息
            this@TeacherActivity.teacher = t

            bindHeader(this@TeacherActivity.teacher!!)
          }

          // Hides the loading view's empty state once the request ends.
          override fun onFinish() {
            binding.loading.setEmptyVisible(false)
          }
        })
  }


  private fun openConversation() {
    this.viewModel.getMobile()
        .to(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(object : ApiObserver<CourseConsultant>() {
          override fun onSuccess(t: CourseConsultant) {
            // The conversation opens with the consultant returned by getMobile, not with the
            // teacher; a null id or username is passed on as an empty string.
            ConversationActivity.start(this@TeacherActivity, t.id ?: "", t.username ?: "")
          }
        })
  }

  private fun showDetailFragment() {
    // The guard keeps a tap on the tab already shown from issuing another replace; moving among
    // the introduction, course and evaluation tabs keeps the same detail fragment and only changes
    // the position.
    if (this.detailFragment.isAdded) {
      return
    }
    // Replaces the container contents under the tag that initViews looks up on restore.
    replaceFragment(this.detailFragment, binding.container.id, "TeacherDetailFragment")
  }

  /**
   * Posts counterpart of showDetailFragment, with the same guard and its own restore tag.
   */
  private fun showPostsFragment() {
    if (this.postsFragment.isAdded) {
      return
    }
    replaceFragment(this.postsFragment, binding.container.id, "TeacherPostsFragment")
  }


}
