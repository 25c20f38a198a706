/*
 * Picks which call screen fills R.id.call_container from the Listener callbacks: onStart shows the
 * outgoing fragment, onSuccess the incoming one and onFinish the running one. Each callback swaps
 * out whatever fragment currently sits in the container.
 */
package audiocall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.R
import app.callback.Listener

class CallFragmentSwitcher(val manager: FragmentManager) : Listener {
    // Reuse a fragment already attached to the container, otherwise create a new one
    private val callFragment: IncomingCallFragment =
            manager.findFragmentById(R.id.call_container) as? IncomingCallFragment
                ?: IncomingCallFragment.create()
    /**
     * All three lookups read the same container, so at most one of them can match an existing
     * fragment and the others get new instances.
     */
    private val runningFragment: RunningCallFragment =
            manager.findFragmentById(R.id.call_container) as? RunningCallFragment
                ?: RunningCallFragment()
    private val outgoingFragment: OutgoingCallFragment =
            manager.findFragmentById(R.id.call_container) as? OutgoingCallFragment
                ?: OutgoingCallFragment()

    /**
     * replace() removes the fragment currently in the container, and commit() schedules the swap
     * to run on a later main-thread pass rather than at once.
     */
    private fun showFragment(fragment: Fragment) {
        manager.beginTransaction().apply {
            replace(R.id.call_container, fragment)
            commit()
        }
    }

    override fun onStart() {
        showFragment(outgoingFragment)
    }

    override fun onSuccess() {
        showFragment(callFragment)
    }

    override fun onFinish() {
        showFragment(runningFragment)
    }

}
