/*
 * Runs the in-call screen. It offers an end button, hands-free and mute toggles, and a running
 * elapsed-time display, and a user-exit event shows a toast and closes the activity. The two
 * toggles keep local flags that each change handler copies to both the button's selected state and
 * the view model.
 */
package audiocall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.R
import autodispose2.androidx.lifecycle.autoDispose
import binding.FragmentAudioCallRunningBinding
import app.common.TimeFormatter
import app.ui.ext.finishActivity
import app.ui.ext.showToast
import app.ui.ext.ui
import app.fragment.BindingViewFragmentBase
import io.reactivex.rxjava3.core.Observable
import app.call2.CallViewModel
import java.util.concurrent.TimeUnit

class RunningCallFragment : BindingViewFragmentBase<FragmentAudioCallRunningBinding>() {
    companion object {
        fun create(): RunningCallFragment = RunningCallFragment()
    }

    private val viewModel: CallViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java) }

    /**
     * Both flags start false and live only in this fragment instance; they are not read back from
     * the view model.
     */
    private var micActive = false
    private var muted = false
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = FragmentAudioCallRunningBinding.inflate(inflater, container, false)

    override fun loadInitialData() {
        binding.ivEnd.setOnClickListener {
            viewModel.hangUp()
            finishActivity()
        }
        // Called once before the listener is set, so the view and setHandsFree receive the initial
        // false state before any tap.
        onMicStateChanged()
        binding.ivMic.setOnClickListener {
            // Each tap flips the flag, then pushes the new value to the view and the view model in
            // one step.
            micActive = !micActive
            onMicStateChanged()
        }
        onMuteStateChanged()
        binding.ivMute.setOnClickListener {
            muted = !muted
            onMuteStateChanged()
        }
        startTimer()
        viewModel.onUserExit()
                .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    showToast(R.string.call_ended)
                    finishActivity()
                }
    }

    private fun onMicStateChanged() {
        binding.ivMic.isSelected = micActive
        viewModel.setHandsFree(micActive)
    }

    private fun onMuteStateChanged() {
        binding.ivMute.isSelected = muted
        viewModel.setMute(muted)
    }

    // Updates the elapsed call time once per second
    private fun startTimer() {
            // interval emits 0 at once and then 1, 2, 3 and so on each second, on RxJava's
            // computation scheduler, so observeOn(ui) is needed before the binding is touched. The
            // count starts when loadInitialData runs, so after 75 seconds the formatter receives
            // 75. Disposal at ON_DESTROY stops the ticking.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(ui)
                    .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                    .subscribe {
                        binding.tvTime.setText(TimeFormatter.formatMinutesSeconds(it))
                    }
    }
}
