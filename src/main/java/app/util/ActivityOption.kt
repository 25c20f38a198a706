/*
 * Wraps a FragmentActivity so Option callers can get it back.
 */
package app.util

import androidx.fragment.app.FragmentActivity

class ActivityOption(private val option: FragmentActivity) : Option<FragmentActivity> {
    override fun get(): FragmentActivity {
        return option
    }
}
