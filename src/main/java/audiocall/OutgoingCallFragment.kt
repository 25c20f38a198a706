/*
 * Runs the outgoing-call screen. It starts the ringtone and calls startCall(true) during setup,
 * then reacts to two view-model streams: a reject closes the activity, and an enter stops the
 * ringtone and sets ConnectedState(false). The end button stops the ringtone, hangs up and closes
 * the activity.
 */
package audiocall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.autoDispose
import binding.FragmentAudioCallOutBinding
import app.call.CallState
import app.common.RingtonePlayer
import app.ui.ext.finishActivity
import app.fragment.BindingViewFragmentBase
import app.call2.CallViewModel

class OutgoingCallFragment : BindingViewFragmentBase<FragmentAudioCallOutBinding>() {
    companion object {
        fun create(): OutgoingCallFragment = OutgoingCallFragment()
    }

    private val viewModel: CallViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = FragmentAudioCallOutBinding.inflate(inflater, container, false)

    override fun setupListeners() {
        startRinging()
        // The reject and enter subscriptions below are made right after the call is started, in
        // the same setup pass.
        viewModel.startCall(true)
        // Both subscriptions are disposed at ON_DESTROY, so no event reaches a destroyed fragment.
        viewModel.onUserReject()

                .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    finishActivity()
                    stopRinging()
                }

        viewModel.onUserEnter()
                .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    stopRinging()
                    // Only the call status changes here; this fragment does not replace itself.
                    viewModel.setCallStatus(CallState.ConnectedState(false))
                }
    }

    override fun loadInitialData() {
        binding.ivEnd.setOnClickListener {
            stopRinging()
            viewModel.hangUp()
            finishActivity()
        }
    }

    private fun startRinging() {
        RingtonePlayer.play()
    }

    private fun stopRinging() {
        RingtonePlayer.stop()
    }
}
