/*
 * Runs a live room's join preview panel by wiring view model event streams to the panel's view
 * groups and join button. Every subscription is bound to ON_DESTROY. When the host accepts,
 * microphone and camera permissions are requested, and once granted the local preview and stream
 * start. The isPreviewing, isCameraOpen and isAudioOpen flags are shared by the event handlers,
 * the join button and the media dialog. They decide the join button's action and the dialog's
 * labels.
 */
package app.chat.menu

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.fragment.BindingViewFragmentBase
import app.live.room.LiveRoomViewModel
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import app.util.PermissionRequest
import databinding.FragmentLiveSlidePreviewBinding
import autodispose2.AutoDispose
import image.ImageLoaderDelegate
import image.defaultAvatar
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import live.R
import ui.dialog.BottomListDialog
import app.auth.LocalUserInfo

class LiveSlidePreviewFragment : BindingViewFragmentBase<FragmentLiveSlidePreviewBinding>() {

    /**
     * The view model is scoped to the activity, so every fragment of that activity gets the same
     * instance. Lazy creation means requireActivity runs only on first use, which must come after
     * the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LiveRoomViewModel::class.java) }
    /**
     * Set true only inside the permission grant callback and false only in resetPreviewState. It
     * decides what a join click subscribes to and whether tapping groupMe opens the media dialog.
     */
    private var isPreviewing = false
    /**
     * These flags record the last on/off state sent to the view model for camera and audio. The
     * dialog reads them to pick its labels and to flip the state.
     */
    private var isCameraOpen = true
    private var isAudioOpen = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveSlidePreviewBinding {
        return FragmentLiveSlidePreviewBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {
        // Subscriptions are disposed automatically when the fragment is destroyed
        viewModel.observeAnchorEnterOrExit()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { event ->
                if (event.isEnterRoom) {
                    // The view is passed as a lambda, so binding is read only when the view model
                    // invokes it.
                    viewModel.startRemoteView(event.userId) { binding.previewPanel.anchorVideoView }
                } else {
                    viewModel.stopRemoteView(event.userId)
                }
            }
        viewModel.observeAnchorAccept()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                AppContext.showToast(R.string.live_join_accepted)
                // The permission request runs asynchronously, so enableDevicesAndReset below runs
                // before the grant callback fires.
                requestPermissionsAndPreview()
                enableDevicesAndReset()
            }
        viewModel.observeKickedOff()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                AppContext.showToast(R.string.live_kicked_off)
                // A kick uses the same teardown as a refusal or a leave.
                resetPreviewState()
            }
        viewModel.observeRefuse()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                AppContext.showToast(R.string.live_join_refused)
                resetPreviewState()
            }
        viewModel.observeAnchorStreamStatus()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { event ->
                setVisible(binding.previewPanel.groupOwnerInfo, !event.isVideoAvailable)
                // Owner info and owner video are always opposite: for example, isVideoAvailable
                // false shows the info and hides the preview.
                setVisible(binding.previewPanel.groupOwnerPreview, event.isVideoAvailable)
            }


    }

    /**
     * Returns true only when the panel was open and has just been toggled closed. If the panel is
     * already closed, nothing changes and the result is false.
     */
    override fun isLoading(): Boolean {
        if (binding.previewPanel.isOpen()) {
            binding.previewPanel.toggle()
            return true
        }
        return false
    }

    override fun loadInitialData() {
        binding.previewPanel.toChatBlock = { viewModel.showChatMenu() }
        binding.previewPanel.join.setOnClickListener {
            // Each click adds a new subscription that lives until ON_DESTROY. Whether it listens
            // for join or leave depends on isPreviewing at the moment of the click.
            if(!isPreviewing){
                observeJoinState()
            }else{
                observeResetState()
            }
        }
        binding.previewPanel.groupMe.setOnClickListener { if (isPreviewing) showMediaOptionsDialog() }
        viewModel.closePreviewState()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                if (binding.previewPanel.isOpen()) binding.previewPanel.toggle()
            }
    }

    override fun initViews() {
        bindSelfAvatar()
        bindOwnerInfo()
    }

    private fun observeJoinState(){
        viewModel.observeJoin()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                setVisible(binding.previewPanel.groupLocalPreview, true)
                setVisible(binding.previewPanel.groupLocalInfo, false)
                binding.previewPanel.join.isSelected = true
                binding.previewPanel.join.text = getString(R.string.live_joining)
            }
    }
    private fun observeResetState(){
        viewModel.observeLeave()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                resetPreviewState()
            }
    }

    /**
     * Turns both devices on and sets the flags to match. The mic indicator is hidden because audio
     * is on.
     */
    private fun enableDevicesAndReset() {
        viewModel.setAudioEnabled(true)
        viewModel.setCameraEnabled(true)
        isCameraOpen = true
        isAudioOpen = true
        setVisible(binding.previewPanel.myMic, false)

    }

    /**
     * Hides both local groups, restores the join label and stops the preview and local stream.
     * isCameraOpen and isAudioOpen are left as they are until the next acceptance resets them.
     */
    private fun resetPreviewState() {
        isPreviewing = false
        setVisible(binding.previewPanel.groupLocalPreview, false)
        setVisible(binding.previewPanel.groupLocalInfo, false)
        binding.previewPanel.join.isSelected = false
        binding.previewPanel.join.text = getString(R.string.live_join)
        viewModel.stopPreview()
        viewModel.stopLocalStream()
    }

    private fun showMediaOptionsDialog() {
        val cameraText = if (isCameraOpen) getString(R.string.live_close_camera) else getString(R.string.live_open_camera)
        val audioText = if (isAudioOpen) getString(R.string.live_close_audio) else getString(R.string.live_open_audio)
        val options = listOf(cameraText, audioText)
        val dialog = BottomListDialog(requireContext())
        dialog.show()
        dialog.setItems(options)
        // Index 0 is camera and index 1 is audio, matching the order of options. For example, with
        // both devices on, tapping 1 sets isAudioOpen false, so the mic indicator shows and the
        // preview stays visible. Tapping 0 after that turns both off, which shows the local info
        // and hides the preview.
        dialog.itemClickListener = { index ->
            when (index) {
                0 -> {
                    viewModel.setCameraEnabled(!isCameraOpen)
                    isCameraOpen = !isCameraOpen
                }
                1 -> {
                    viewModel.setAudioEnabled(!isAudioOpen)
                    isAudioOpen = !isAudioOpen
                }
            }
            setVisible(binding.previewPanel.myMic, !isAudioOpen)
            // Local info is shown only when both camera and audio are off
            val isGroupPreview = isAudioOpen || isCameraOpen
            val isGroupInfo = !(!isAudioOpen && !isCameraOpen)
            setVisible(binding.previewPanel.groupLocalInfo, !isGroupPreview)
            setVisible(binding.previewPanel.groupLocalPreview, isGroupInfo)
            dialog.dismiss()
        }

    }

    private fun bindSelfAvatar() {
        ImageLoaderDelegate.with(this).defaultAvatar()
            .load(LocalUserInfo.avatar)
            .into(binding.previewPanel.ivAvatarMe)
        binding.previewPanel.tvNicknameMe.text = LocalUserInfo.nickname
    }

    /**
     * The room is read once during initViews, so later changes to liveRoom do not update these
     * views.
     */
    private fun bindOwnerInfo() {
        val room = viewModel.liveRoom

        ImageLoaderDelegate.with(this).defaultAvatar()
            .load(room.teacherAvatar)
            .into(binding.previewPanel.ivAvatarOwner)
        binding.previewPanel.tvNicknameOwner.text = room.teacherName
    }

    private fun requestPermissionsAndPreview() {
        PermissionRequest.fromFragment(this)
            .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .onAllGranted {
                isPreviewing = true
                setVisible(binding.previewPanel.groupLocalPreview, true)
                viewModel.setLocalPreview { binding.previewPanel.localPreview }
                viewModel.startLocalStream()
                // With isPreviewing now true, the next join click subscribes to leave instead of
                // join.
                binding.previewPanel.join.setText(R.string.live_leave)
            }
            .start()
    }

    companion object {
        /**
         * Takes no arguments. All state comes from the shared view model and LocalUserInfo.
         */
        fun newInstance(): LiveSlidePreviewFragment = LiveSlidePreviewFragment()
    }
}
