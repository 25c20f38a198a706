package app.util

import android.app.Activity
import app.ui.ext.AppContext
import java.lang.ref.WeakReference

/**
 * Tracks live activities and whether the app is in the foreground; not synchronized, so calls must
 * come from one thread.
 */
object ActivityStack {
    private val activities = ArrayList<Activity>()
    private var startedCount = 0
    var isForeground: Boolean = false
        private set
    private var _topActivityRef: WeakReference<Activity>? = null

    val topActivityRef: WeakReference<Activity>?
        get() = _topActivityRef

    /**
     * An activity already in the list keeps its place, yet it still becomes the top reference.
     */
    fun pushActivity(activity: Activity) {
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
        _topActivityRef?.clear()
        _topActivityRef = WeakReference(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The same object, as BaseApp's lifecycle callbacks name it. */
    val instance: ActivityStack get() = this

    fun finishAll() {
        // finish() removes nothing at once (removeActivity runs on destroy), so the activities
        // open now are taken as a copy; one started after this call is kept.
        val open = activities.toList()
        AppContext.postOnIdle {
            open.asReversed().forEach { it.finish() }
        }
    }

    fun hasActivity(clazz: Class<*>): Boolean {
        for (activity in activities) {
            // Exact class match only; subclasses do not count.
            if (activity::class.java == clazz) {
                return true
            }
        }
        return false
    }

    fun onActivityStarted() {
        startedCount++
        if (startedCount == 1) {
            isForeground = true
        }
    }

    fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            // 移到后台
            isForeground = false
        }
    }
}
