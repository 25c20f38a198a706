/*
 * Drives the personal page: a header with avatar and nickname, an optional ad banner, and entries
 * that open other screens. loadUserProfile always redraws the header from LocalUserInfo and pushes
 * the same data to the IM layer. It runs after a user-info fetch succeeds, after avatar or
 * nickname change events, and after PersonalInfoActivity returns RESULT_OK. Every Rx subscription
 * is bound to the fragment's ON_DESTROY event through AutoDispose. setupListeners loads data only
 * for a logged-in user, while loadInitialData wires the click handlers.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.auth.LocalUserInfo
import im.login.ImManager as IMUserInfoPublisher
import app.course.UserProfile
import app.fragment.BindingViewFragmentBase
import app.h5.H5Navigator
import app.home.grade.UserViewModel
import app.im.IMUserInfo
import app.network2.ApiObserver
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import app.ui.ActivityJumper
import app.ui.UserInfoPublisher
import app.ui.binding.FragmentPersonalBinding
import app.ui.ext.setVisible
import app.ui.requireLogin
import com.gyf.immersionbar.ImmersionBar
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.order.pager.OrderActivity
import com.fentetia.xbx.pager.settings.SettingsActivity
import com.fentetia.xbx.pager.user.ChildrenAccountsActivity
import com.fentetia.xbx.pager.user.ConcernsActivity
import com.fentetia.xbx.pager.user.EventRegistrationActivity
import com.fentetia.xbx.pager.user.FansActivity
import com.fentetia.xbx.pager.user.FollowingActivity
import com.fentetia.xbx.pager.user.PersonalInfoActivity
import image.ImageLoaderDelegate
import image.defaultAvatar
import image.defaultHolder

class UserFragment : BindingViewFragmentBase<FragmentPersonalBinding>() {

    companion object {

        const val TAG = "UserFragment"

        private const val REQUEST_PERSONAL_INFO = 1

        fun newInstance() = UserFragment()
    }

    /**
     * Created on first access, so no view model exists until one of the subscriptions below needs
     * it.
     */
    private val viewModel by lazy { UserViewModel() }

    private fun loadUserProfile() {
        val avatar = LocalUserInfo.avatar
        val nickname = LocalUserInfo.nickname
        // Visibility is reset on every reload, so the manage-children entry follows the current
        // value of canManageChildren.
        binding.flManageChildren.setVisible(LocalUserInfo.canManageChildren)
        ImageLoaderDelegate.with(this)
            .defaultAvatar()
            .load(avatar)
            .into(binding.ivAvatar)
        binding.tvNickname.text = nickname
        // 更新IM用户信息
        IMUserInfoPublisher.updateSelfInfo(
            IMUserInfo(
                LocalUserInfo.getUserId(),
                nickname,
                avatar,
                UserPrefs.getGender()
            )
        )
    }

    /**
     * Both streams trigger a full header reload rather than updating only the changed field, and
     * these subscriptions are made even when logged out.
     */
    private fun observeProfileUpdates() {
        UserInfoPublisher.observeAvatarUpdate()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                loadUserProfile()
            }
        UserInfoPublisher.observeNicknameUpdate()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                loadUserProfile()
            }
    }

    private fun openFansPage() {
        requireLogin {
            FansActivity.start(requireContext())
        }
    }

    private fun openFollowingPage() {
        requireLogin {
            FollowingActivity.start(requireContext())
        }
    }

    private fun subscribeAdBanner() {
        // Empty lists are dropped, so the banner keeps its layout visibility. When several ads
        // arrive, only the first is shown, and its click opens that ad's H5 page.
        viewModel.getAD()
            .filter { it.isNotEmpty() }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { list ->
                val ad = list[0]
                binding.ivADImage.setVisible(true)
                ImageLoaderDelegate.with(this)
                    .defaultHolder()
                    .load(ad.imageUrl)
                    .into(binding.ivADImage)
                binding.ivADImage.setOnClickListener {
                    ActivityJumper.openH5Page(requireContext(), ad)
                }
            }
    }

    /**
     * Each call opens a new subscription, and pull-to-refresh calls it again. Each of these
     * subscriptions is disposed on ON_DESTROY.
     */
    private fun subscribeUserInfo() {
        viewModel.userInfo
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ApiObserver<UserProfile>() {
                // The received profile is not read; the header is redrawn from LocalUserInfo
                // instead.
                override fun onSuccess(data: UserProfile) {
                    loadUserProfile()
                }

                // Stops the pull-to-refresh indicator started by the listener set in
                // loadInitialData.
                override fun onFinish() {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPersonalBinding.inflateWithParent(inflater, container, false)

    override fun initViews() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .init()
    }

    override fun setupListeners() {
        // Without login, no ad, header or user-info request is made, and the header keeps its
        // layout defaults.
        if (!AppLocalStatus.isLoggedIn()) {
            return
        }
        subscribeAdBanner()
        loadUserProfile()
        subscribeUserInfo()
    }

    /**
     * Most entries run their navigation through requireLogin, but settings and about open without
     * that check.
     */
    override fun loadInitialData() {
        observeProfileUpdates()
        binding.refreshLayout.setOnRefreshListener {
            subscribeUserInfo()
        }
        binding.groupHeader.setOnClickListener {
            requireLogin {
                // The request code lets onActivityResult recognise the return from this screen.
                PersonalInfoActivity.start(requireActivity(), REQUEST_PERSONAL_INFO)
            }
        }
        binding.tvFollow.setOnClickListener {
            requireLogin {
                ConcernsActivity.start(requireContext())
            }
        }
        binding.tvMyOrder.setOnClickListener {
            requireLogin {
                OrderActivity.start(requireContext())
            }
        }
        binding.tvManageChildren.setOnClickListener {
            requireLogin {
                ChildrenAccountsActivity.start(requireContext())
            }
        }
        binding.tvSignUp.setOnClickListener {
            requireLogin {
                EventRegistrationActivity.start(requireContext())
            }
        }
        binding.tvChangeClass.setOnClickListener {
            requireLogin {
            }
        }
        binding.tvSettings.setOnClickListener {
            SettingsActivity.start(requireContext())
        }
        binding.tvService.setOnClickListener {
            requireLogin {
                ActivityJumper.openConversation(requireContext(), this)
            }
        }
        binding.tvComment.setOnClickListener {
        }
        binding.tvAbout.setOnClickListener {
            H5Navigator.openUnderstand(requireContext())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the personal-info request is handled. Any other request code, or a result other
        // than RESULT_OK, leaves the header unchanged.
        when (requestCode) {
            REQUEST_PERSONAL_INFO -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadUserProfile()
                }
            }
        }
    }
}
