package app.common

import android.content.Context

/**
 * Describes a Context in one line for log messages: its class and package.
 */
object ContextInfo {
    /**
     * For example, app.MainActivity in package app gives "app.MainActivity(app)".
     */
    fun describe(context: Context): String = "${context.javaClass.name}(${context.packageName})"
}
