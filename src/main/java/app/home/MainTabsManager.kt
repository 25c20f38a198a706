/*
 * Switches four tab fragments in the single container R.id.containerMain. Each switch hides or
 * removes the current fragment and then shows, attaches or adds the target, all in one
 * transaction. init must run before selectTab, because selectTab reads the fragments list by
 * index. After recreation, init reuses the fragments the FragmentManager already holds under their
 * tags and restores the tab saved by saveState.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.R
import app.home.UserFragment as PersonalFragment

class MainTabsManager {

    companion object {
        private const val TAG = "MainTabs"
        private const val LAST_TAB_KEY = "LAST_MAIN_TAB"
    }

    /**
     * Updated on every selectTab call, even when the target is already current, so saveState
     * always writes the most recently requested tag.
     */
    private var currentTag: String? = null

    private var currentFragment: Fragment? = null
    /**
     * The order is fixed as home, lessons, chat, user, and selectTab relies on these indexes 0 to
     * 3.
     */
    private val fragments = mutableListOf<Fragment>()

    fun saveState(outState: Bundle?) {
        outState?.putString(LAST_TAB_KEY, currentTag)
    }

    fun init(fragmentManager: FragmentManager, savedInstanceState: Bundle?) {
        // Cleared so that calling init again replaces the four entries instead of appending
        // duplicates.
        fragments.clear()

        val homeFragment = fragmentManager.findFragmentByTag(HomeFragment.TAG)
            ?: HomeFragment.newInstance()
        val lessonsFragment = fragmentManager.findFragmentByTag(LessonsFragment.TAG)
            ?: LessonsFragment.newInstance()
        val chatFragment = fragmentManager.findFragmentByTag(ChatFragment.TAG)
            ?: ChatFragment.newInstance()
        val userFragment = fragmentManager.findFragmentByTag("UserFragment")
            ?: PersonalFragment.newInstance()

        fragments.add(homeFragment)
        fragments.add(lessonsFragment)
        fragments.add(chatFragment)
        fragments.add(userFragment)

        Log.d(TAG, "当前内存中有几个：${fragmentManager.fragments.size}")
        Log.d(TAG, "bundle --> ${savedInstanceState?.toString()}")
        // Without a bundle or a saved tag, nothing is shown here, and the caller has to call
        // selectTab itself.
        if (savedInstanceState != null) {
            savedInstanceState.getString(LAST_TAB_KEY)?.let {
                Log.i(TAG, "恢复的 TAG --> $it")
                restoreTab(fragmentManager, it)
            }
        }


    }

    private fun restoreTab(
        fragmentManager: FragmentManager,
        tag: String,
    ) {
        // Points currentFragment at the fragment already restored under that tag. When that is the
        // same instance init placed in the list, showFragment returns early. For example, a saved
        // "HomeFragment" finds the restored home fragment, which is also fragments[0], so no
        // transaction runs.
        currentFragment = fragmentManager.findFragmentByTag(tag)
        selectTab(fragmentManager, tag)
    }

    fun selectTab(fragmentManager: FragmentManager, tag: String) {
        when (tag) {
            HomeFragment.TAG -> {
                showFragment(fragmentManager, fragments[0], tag)
            }

            LessonsFragment.TAG -> {
                showFragment(fragmentManager, fragments[1], tag)

            }

            ChatFragment.TAG -> {
                showFragment(fragmentManager, fragments[2], tag)
            }

            else -> {
                // Any tag not matched above, including an unknown one, selects the user fragment
                // and is recorded under that tag.
                showFragment(fragmentManager, fragments[3], tag)
            }
        }
    }

    private fun showFragment(
        fragmentManager: FragmentManager,
        target: Fragment,
        tag: String,
    ) {
        currentTag = tag
        // The tag is recorded before this check, so reselecting the current tab still updates
        // currentTag without starting a transaction.
        if (target == currentFragment) return
        val transaction = fragmentManager.beginTransaction()

        // The outgoing fragment is hidden if it is added, so its state survives; otherwise it is
        // removed from the transaction.
        currentFragment?.let {
            if (it.isAdded) {
                transaction.hide(it)
            } else {
                transaction.remove(it)
            }
        }
        // The target is shown if it is already added, reattached if it was detached, and added
        // with its tag otherwise, so that findFragmentByTag can find it after recreation.
        if (target.isAdded) {
            transaction.show(target)
        } else if (target.isDetached) {
            transaction.attach(target)
        } else {
            transaction.add(R.id.containerMain, target, tag)
        }

        currentFragment = target
        // commit() runs asynchronously and throws IllegalStateException if called after the host
        // has saved its state.
        transaction.commit()
    }
}
