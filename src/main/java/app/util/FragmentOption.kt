/*
 * Wraps a Fragment so Option callers can get it back.
 */
package app.util

import androidx.fragment.app.Fragment

class FragmentOption(private val option: Fragment) : Option<Fragment> {
    override fun get(): Fragment {
        return option
    }
}
