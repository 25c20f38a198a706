/*
 * Shows a connected video call: on setup it starts an elapsed-time counter and calls
 * setHandsFree(true) on the shared CallViewModel. The end button hangs up and closes the activity.
 * The switch button toggles a flag that is passed to switchCamera. When the remote user leaves, a
 * toast is shown before the activity closes.
 */
package app.videocall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.R
import app.binding.VideoCallBinding as FragmentVideoCallRunningBinding
import app.call2.CallViewModel
import app.common.TimeFormatter
import app.fragment.BindingViewFragmentBase
import app.ui.ext.finishActivity
import app.ui.ext.showToast
import app.ui.ext.ui
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class VideoCallRunningFragment : BindingViewFragmentBase<FragmentVideoCallRunningBinding>() {

    private val viewModel: CallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(CallViewModel::class.java)
    }
    /**
     * Flipped before each use, so the first switch tap passes false, the second passes true, and
     * so on.
     */
    private var isMuted = true

    companion object {
        fun newInstance() = VideoCallRunningFragment()
    }

    // shows the elapsed call time, updated every second
    private fun startTimer() {
        // interval emits 0 at once and then 1, 2, and so on, on RxJava's computation scheduler, so
        // observeOn(ui) is needed before the views are touched. The tick count is the number of
        // seconds since startTimer ran, for example 90 after ninety seconds. The subscription ends
        // at ON_DESTROY.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(ui)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                binding.timeText.text = TimeFormatter.formatMinutesSeconds(it)
            }
    }

    private fun enableCameraPreview() {
        viewModel.setHandsFree(true)
    }

    override fun setupListeners() {
        startTimer()
        enableCameraPreview()
    }

    override fun loadInitialData() {
        binding.endImage.setOnClickListener {
            viewModel.hangUp()
            finishActivity()
        }

        binding.switchImage.setOnClickListener {
            isMuted = !isMuted
            viewModel.switchCamera(isMuted)
        }

        // the remote user left the call
        viewModel.onUserExit()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                showToast(R.string.disconnected_users)
                finishActivity()
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoCallRunningBinding {
        return FragmentVideoCallRunningBinding.inflateWithParent(inflater, container, false)
    }
}
