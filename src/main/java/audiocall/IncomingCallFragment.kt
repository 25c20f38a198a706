/*
 * Runs the incoming-call screen: it starts the call alert and ringtone on setup and clears the
 * call notification. Answering stops the alert, then asks for RECORD_AUDIO; if granted, it accepts
 * the call and sets a connected state, and if denied, it closes the activity. Declining, or a
 * reject event from the view model, stops the alert and closes the activity.
 */
package audiocall

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.autoDispose
import binding.FragmentAudioCallInBinding
import app.call.CallState
import common.CallAlert
import app.common.RingtonePlayer
import app.ui.ext.finishActivity
import app.fragment.BindingViewFragmentBase
import app.util.PermissionRequest
import app.push.PushNotifier
import app.call2.CallViewModel

class IncomingCallFragment : BindingViewFragmentBase<FragmentAudioCallInBinding>() {
    companion object {
        fun create(): IncomingCallFragment = IncomingCallFragment()
    }

    /**
     * lazy defers requireActivity() until first use, after the fragment is attached. The activity
     * scope means this is the same CallViewModel instance that the outgoing and running fragments
     * obtain.
     */
    private val viewModel: CallViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = FragmentAudioCallInBinding.inflate(inflater, container, false)

    override fun setupListeners() {
        // The alert runs from setup until one of the answer, end or reject paths calls
        // stopCallServices().
        startCallServices()
        PushNotifier().cancelCallNotification()
    }

    override fun loadInitialData() {
        binding.ivAnswer.setOnClickListener {
            // The alert is stopped before the permission prompt, so it does not keep ringing while
            // the dialog is open.
            stopCallServices()
            askRecordPermission()
        }

        binding.ivEnd.setOnClickListener {
            stopCallServices()
            viewModel.reject()
            finishActivity()
        }

        // The subscription lasts until ON_DESTROY, so a reject that arrives after the fragment is
        // gone is not delivered.
        viewModel.onUserReject()
                .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    stopCallServices()
                    finishActivity()
                }
    }

    private fun startCallServices() {
        CallAlert.start()
        RingtonePlayer.play()
    }

    private fun stopCallServices() {
        CallAlert.stop()
        RingtonePlayer.stop()
    }

    private fun askRecordPermission() {
        PermissionRequest.fromFragment(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .onGranted {
                    viewModel.accept()
                    // The connected state is set only after accept(); the outgoing screen passes
                    // false where this one passes true.
                    viewModel.setCallStatus(CallState.ConnectedState(true))
                }
                .onDenied {
                    finishActivity()
                }
                .start()
    }
}
