/*
 * Shows an incoming video call: on setup it starts the call alert and ringtone, shows the caller's
 * avatar and nickname from the shared CallViewModel, and cancels the call notification. Answering
 * stops both sounds and asks for microphone and camera access, and the call is accepted only when
 * every permission is granted. Declining stops the sounds, rejects the call and closes the
 * activity. A reject event from the view model also stops the sounds and closes the activity.
 */
package app.videocall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding.CallAnswerBinding as FragmentVideoCallInBinding
import app.call.CallState
import app.call2.CallViewModel
import common.CallAlert as CallAudio
import app.common.RingtonePlayer
import app.fragment.BindingViewFragmentBase
import app.push.PushNotifier
import app.ui.ext.finishActivity
import app.util.PermissionRequest
import autodispose2.androidx.lifecycle.autoDispose
import image.ImageLoaderDelegate
import image.defaultAvatar

class VideoCallInFragment : BindingViewFragmentBase<FragmentVideoCallInBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one CallViewModel instance with the other
     * call fragments hosted there. The lookup is lazy, so requireActivity runs on first use, after
     * the fragment is attached.
     */
    private val viewModel: CallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java)
    }

    companion object {
        fun newInstance() = VideoCallInFragment()
    }

    private fun startCallSystems() {
        CallAudio.start()
        RingtonePlayer.play()
    }

    /**
     * Undoes startCallSystems. It runs on every path that leaves the ringing screen, so neither
     * sound keeps playing after the user answers, declines or is rejected.
     */
    private fun stopCallSystems() {
        CallAudio.stop()
        RingtonePlayer.stop()
    }

    /**
     * Denial of either permission closes the activity without calling accept.
     */
    private fun requestPermissions() {
        PermissionRequest.fromFragment(this)
            .permissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
            .onAllGranted {
                viewModel.accept()
                viewModel.setCallStatus(CallState.ConnectedState(true))
            }
            .onDenied { finishActivity() }
            .start()
    }

    override fun setupListeners() {
        startCallSystems()
        ImageLoaderDelegate.with(this)
            .defaultAvatar()
            .load(viewModel.user.avatar)
            .into(binding.avatarImage)
        binding.nameText.text = viewModel.user.nickname

        PushNotifier().cancelCallNotification()
    }

    override fun loadInitialData() {
        // the incoming call is answered
        binding.answerImage.setOnClickListener {
            stopCallSystems()
            requestPermissions()
        }

        // the incoming call is not answered
        binding.endImage.setOnClickListener {
            stopCallSystems()
            viewModel.reject()
            finishActivity()
        }

        // close when the call is rejected
        viewModel.onUserReject()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                stopCallSystems()
                finishActivity()
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoCallInBinding {
        return FragmentVideoCallInBinding.inflateWithParent(inflater, container, false)
    }
}
