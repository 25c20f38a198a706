/*
 * Gives process-wide access to a Context and Resources kept in two lateinit properties, along with
 * posting, idle-callback and toast helpers. Both properties must be assigned before any helper
 * reads them; otherwise Kotlin throws UninitializedPropertyAccessException. The AppContext object
 * forwards each call to the matching top-level function, so callers can use either form.
 */
package app.ui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Nothing in this file assigns these properties; they must be set from outside before the first
 * helper call.
 */
lateinit var appContext: Context
lateinit var appResource: Resources

inline fun requireAppContext(): Context {
    return appContext
}

fun requireAppResource(): Resources {
    return appResource
}

inline fun getColor(@ColorRes id: Int): Int {
    return appResource.getColor(id)
}

@SuppressLint("UseCompatLoadingForDrawables")
inline fun getDrawable(@DrawableRes id: Int): Drawable {
    return appResource.getDrawable(id)
}

inline fun getString(@StringRes id: Int): String {
    return appResource.getString(id)
}

inline fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String {
    return appResource.getString(id, *formatArgs)
}

/**
 * 是否处于主线程
 */
inline fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * 延时执行代码，保证在主线程中运行
 */
fun postDelayed2(delay: Long, block: () -> Unit) {
    ToastHelper.mainHandler.postDelayed({ block() }, delay)
}

fun post2(block: () -> Unit) {
    ToastHelper.mainHandler.post { block() }
}

fun postOnIdle(block: () -> Unit) {
    // Registers the idle handler on the calling thread's queue, not on the main thread, so that
    // thread must have a Looper. The block runs when that queue next runs out of messages.
    Looper.myQueue().addIdleHandler {
        block()
        // Returning false unregisters the handler, so the block runs only once.
        false
    }
}

/**
 * 显示弹窗
 */
fun showToast(@StringRes id: Int) {
    // The string is resolved through appResource before showing, so an unknown id throws
    // Resources.NotFoundException here.
    ToastHelper.show(getString(id))
}

fun showFormattedToast(@StringRes id: Int, vararg formatArgs: Any) {
    ToastHelper.show(getFormattedString(id, *formatArgs))
}

fun showMessage(msg: String?) {
    ToastHelper.show(msg)
}

/**
 * The helpers above under one name, as the callers write them (AppContext.getString(..)).
 */
object AppContext {
    fun getAppContext(): Context = appContext
    fun requireAppContext(): Context = appContext
    fun getColor(@ColorRes id: Int): Int = app.ui.ext.getColor(id)
    fun getDrawable(@DrawableRes id: Int): Drawable = app.ui.ext.getDrawable(id)
    fun getString(@StringRes id: Int): String = app.ui.ext.getString(id)
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String =
        app.ui.ext.getFormattedString(id, *formatArgs)
    fun isMainThread(): Boolean = app.ui.ext.isMainThread()
    fun post2(block: () -> Unit) = app.ui.ext.post2(block)
    fun postOnIdle(block: () -> Unit) = app.ui.ext.postOnIdle(block)
    fun showToast(@StringRes id: Int) = app.ui.ext.showToast(id)
    fun showToast(msg: String?) = ToastHelper.show(msg)
    fun showMessage(msg: String?) = app.ui.ext.showMessage(msg)
}
