/*
 * Turns a URL into a Fragment, or navigates to it.
 */
package app.router

import android.content.Context
import androidx.fragment.app.Fragment

interface Router {
    fun createFragment(url: String): Fragment
    fun navigate(context: Context, url: String)
}
