/*
 * Shows the two video panes of a call, driven by the CallViewModel shared with the activity.
 * setupListeners reads whether the call is incoming and subscribes to call events and call status
 * until ON_DESTROY. Remote users are rendered or stopped as they become available. When the call
 * connects, the local picture goes to the small view. onDestroy closes the camera.
 */
package app.videocall

import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPreviewBinding as FragmentVideoCallVideoBinding
import app.call.CallState
import app.call2.CallViewModel
import app.fragment.BindingViewFragmentBase
import app.ui.ext.setVisible
import app.ui.ext.withBundle
import com.tencent.mars.xlog.Log
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

class VideoCallFragment : BindingViewFragmentBase<FragmentVideoCallVideoBinding>() {

    companion object {
        /**
         * callIn is stored under extra_call_in and read back in setupListeners; if it is absent,
         * the call counts as outgoing.
         */
        fun newInstance(callIn: Boolean): Fragment {
            return VideoCallFragment().withBundle {
                putBoolean("extra_call_in", callIn)
            }
        }
    }

    private var isCallIn = false
    /**
     * Scoped to the activity, so call state is shared with it. Because it is lazy, first use must
     * come after attach, since requireActivity throws before that.
     */
    private val viewModel: CallViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(CallViewModel::class.java)
    }

    // 是否是小窗口（true时，自己的画面在小窗口，对方的画面在全屏，false时，自己的画面在大窗口，对方的画面在小窗口）
    private var isMeSmall = true

    /**
     * While isMeSmall is true this is fullVideoView and remoteVideoView is smallVideoView;
     * flipping the flag swaps both.
     */
    private val localVideoView: TXCloudVideoView
        get() = if (isMeSmall) binding.fullVideoView else binding.smallVideoView

    private val remoteVideoView: TXCloudVideoView
        get() = if (isMeSmall) binding.smallVideoView else binding.fullVideoView

    // 切换小窗口
    private fun switchPreview() {
        Log.d("XBX-Call", "切换预览画面：" + isMeSmall)
        // Both views are captured before the flag flips, so the local and remote streams trade
        // panes; the next call swaps them back.
        val localView = localVideoView
        viewModel.setLocalView {
            localView
        }
        val remoteView = remoteVideoView
        viewModel.startRemoteViewWithStreamType(
            viewModel.user.userId,
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        ) {
            remoteView
        }
        isMeSmall = !isMeSmall
    }

    override fun initViews() {
        binding.smallVideoView.addVideoView(TextureView(requireContext()))
        binding.fullVideoView.addVideoView(TextureView(requireContext()))
    }

    override fun loadInitialData() {
    }

    override fun setupListeners() {
        this.isCallIn = arguments?.getBoolean("extra_call_in") ?: false

        // Outgoing calls show the camera full screen while waiting; incoming calls start it only
        // when the call connects.
        if (!isCallIn) {
            viewModel.startLocalView(true) {
                binding.fullVideoView
            }
        }
        isMeSmall = true

        // untilEvent is a non-null constant, so the else branch is taken and both subscriptions
        // are disposed at ON_DESTROY.
        val untilEvent: Lifecycle.Event? = Lifecycle.Event.ON_DESTROY
        val scopeProvider = untilEvent.run {
            if (this == null) {
                AndroidLifecycleScopeProvider.from(this@VideoCallFragment)
            } else {
                AndroidLifecycleScopeProvider.from(this@VideoCallFragment, this)
            }
        }
        viewModel.getCallEvents()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The view is picked when the event arrives; with isMeSmall true that is
                // fullVideoView, so the remote user fills the screen.
                val videoView = localVideoView
                if (it.isAvailable) {
                    viewModel.startRemoteView(it.userId) {
                        videoView
                    }
                } else {
                    viewModel.stopRemoteView(it.userId)
                }
            }
        viewModel.getCallStatus()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                binding.movableLayout.setVisible(true)
                if (it is CallState.ConnectedState) {
                    if (isCallIn) {
                        viewModel.startLocalView(true) {
                            binding.smallVideoView
                        }
                    } else {
                        // The camera of an outgoing call is already running, so only its target
                        // moves from the full view to the small one.
                        viewModel.setLocalView {
                            binding.smallVideoView
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super, so the camera is closed only once the fragment itself is destroyed.
        viewModel.closeCamera()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoCallVideoBinding {
        return FragmentVideoCallVideoBinding.inflateWithParent(inflater, container, false)
    }
}
