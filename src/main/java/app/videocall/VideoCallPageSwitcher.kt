/*
 * Swaps the three call screens into R.id.fragment_container, replacing whatever is there with one
 * commit per switch.
 */
package app.videocall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.R

class VideoCallPageSwitcher(val manager: FragmentManager) {
    /**
     * All three lookups read the same container, so at most one of them can reuse an existing
     * fragment. The others are fresh instances, and all three are fresh when the container is
     * empty.
     */
    private val inFragment = manager.findFragmentById(R.id.fragment_container) as? VideoCallInFragment
        ?: VideoCallInFragment.newInstance()

    private val runningFragment = manager.findFragmentById(R.id.fragment_container) as? VideoCallRunningFragment
        ?: VideoCallRunningFragment.newInstance()

    private val outFragment = manager.findFragmentById(R.id.fragment_container) as? VideoCallOutFragment
        ?: VideoCallOutFragment.newInstance()

    private fun showFragment(fragment: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    fun showInFragment() {
        showFragment(inFragment)
    }

    fun showOutFragment() {
        showFragment(outFragment)
    }

    fun showRunningFragment() {
        showFragment(runningFragment)
    }
}
