/*
 * Drives an outgoing video call: on setup it plays the ringtone, asks the shared CallViewModel to
 * start the call, and shows the callee's avatar and nickname. It then listens for two view model
 * events, and each one stops the ringtone. A reject closes the activity, while the callee joining
 * moves the call to a connected state. The end button lets the caller give up by hanging up before
 * the activity closes.
 */
package app.videocall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding.CallMemberBinding as FragmentVideoCallOutBinding
import app.call.CallState
import app.call2.CallViewModel
import app.common.RingtonePlayer
import app.fragment.BindingViewFragmentBase
import app.ui.ext.finishActivity
import autodispose2.androidx.lifecycle.autoDispose
import image.ImageLoaderDelegate
import image.defaultAvatar

class VideoCallOutFragment : BindingViewFragmentBase<FragmentVideoCallOutBinding>() {

    private val viewModel: CallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java)
    }

    companion object {
        fun newInstance() = VideoCallOutFragment()
    }

    private fun startCallSystems() {
        RingtonePlayer.play()
    }

    private fun stopCallSystems() {
        RingtonePlayer.stop()
    }

    override fun setupListeners() {
        startCallSystems()
        viewModel.startCall(false)
        ImageLoaderDelegate.with(this)
            .defaultAvatar()
            .load(viewModel.user.avatar)
            .into(binding.avatarImage)
        binding.nameText.text = viewModel.user.nickname

        // close when the call is rejected
        viewModel.onUserReject()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                stopCallSystems()
                finishActivity()
            }

        // the remote user joined, switch to the connected state
        viewModel.onUserEnter()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                stopCallSystems()
                // Only the ringtone stops here and the activity stays open. The call status
                // becomes ConnectedState(false), whereas the incoming side passes true.
                viewModel.setCallStatus(CallState.ConnectedState(false))
            }
    }

    override fun loadInitialData() {
        // the call has been canceled by the caller
        binding.endImage.setOnClickListener {
            stopCallSystems()
            viewModel.hangUp()
            finishActivity()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoCallOutBinding {
        return FragmentVideoCallOutBinding.inflateWithParent(inflater, container, false)
    }
}
