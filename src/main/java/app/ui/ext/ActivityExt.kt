/*
 * Extension helpers for fragment transactions, full-screen window setup and dialog sizing on
 * activities, fragments and windows. Both addFragment overloads pass their own FragmentManager
 * into one find-or-add routine. An activity uses its support manager and a fragment uses its child
 * manager. replaceFragment and restoreFragment pair up through a tag: a fragment placed under a
 * tag can later be looked up by that same tag, for example after the activity is recreated.
 */
package app.ui.ext

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mars.xlog.Log

private const val TAG = "ActivityExt"

fun AppCompatActivity.addFragment(@IdRes frameId: Int, block: () -> Fragment): Fragment =
    findOrAddFragment(supportFragmentManager, frameId, block)

fun Fragment.addFragment(@IdRes frameId: Int, block: () -> Fragment): Fragment =
    findOrAddFragment(childFragmentManager, frameId, block)

/**
 * The factory block runs only when the container holds no fragment, so an existing fragment is
 * returned instead of a second one being stacked on top. commit() only schedules the transaction,
 * so a repeat call before it executes still finds nothing and adds again.
 */
private fun findOrAddFragment(fragmentManager: FragmentManager, @IdRes frameId: Int, block: () -> Fragment): Fragment {
    var fragment = fragmentManager.findFragmentById(frameId)
    if (fragment == null) {
        fragment = block()
        val transaction = fragmentManager.beginTransaction()
        transaction.add(frameId, fragment)
        transaction.commit()
    }
    return fragment
}

fun Fragment.finishActivity() {
    requireActivity().finish()
}

inline fun Activity.fullScreen() {
    ImmersionBar.with(this)
        .fullScreen(true) //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
        .hideBar(BarHide.FLAG_HIDE_BAR) //隐藏状态栏和导航栏，传此方法默认隐藏全部，参数有：FLAG_SHOW_BAR：显示状态栏和导航栏 FLAG_HIDE_STATUS_BAR：仅隐藏状态栏 FLAG_HIDE_NAVIGATION_BAR：仅隐藏导航栏 FLAG_HIDE_BAR：隐藏状态栏和导航栏
        .init()
}


fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes id: Int, tag: String) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(id, fragment, tag)
    transaction.commit()
}

/**
 * Hides the status and navigation bars with systemUiVisibility flags. The immersive sticky flag
 * lets the bars show briefly on a swipe and then hide again, and FLAG_FULLSCREEN also hides the
 * status bar at the window level.
 */
private fun setImmersiveFlags(window: Window) {
    val decorView = window.decorView
    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    window.setFlags(
        android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun AppCompatActivity.restoreFragment(tag: String): Fragment? {
    val manager = supportFragmentManager
    val fragment = manager.findFragmentByTag(tag)
    // Logs whether the tag lookup found a fragment; a null result means nothing is registered
    // under that tag.
    Log.d(TAG, "restore $tag ---> isNull :  ${fragment == null}")
    return fragment
}

inline fun Fragment.withBundle(block: Bundle.() -> Unit): Fragment {
    val bundle = Bundle()
    block(bundle)
    arguments = bundle
    return this
}

/**
 * Only the width and height change; assigning attributes back is what makes the window apply the
 * new size.
 */
fun Window.wrapDialog() {
    val window = this
    val layoutParams = window.attributes
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window.attributes = layoutParams
}
