/*
 * Sets up two log outputs, the pretty logcat printer and the xlog file appender, and decides which
 * one receives xlog calls. init runs both setups. initXlog opens files under the app's external
 * log folder. When isDebug is true, it sends xlog output through XlogAdapter to the pretty printer
 * instead of xlog itself. Because debugEnabled is fixed at false, the pretty adapter prints
 * nothing and xlog writes only to its files, with the console turned off.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger as PrettyLogger
import com.orhanobut.logger.PrettyFormatStrategy

object Logger {
    /**
     * Fixed at false, so isDebug is always false and the debug branches below never run.
     */
    private val debugEnabled = false
    private const val defaultTag = "AppLog"

    val isDebug get() = debugEnabled

    fun closeAppender() {
        Log.appenderClose()
    }

    /**
     * Passes sync straight to xlog's flush; true is the default.
     */
    fun flush(sync: Boolean = true) {
        Log.appenderFlushSync(sync)
    }

    fun init(context: Context) {
        initPrettyLogger()
        initXlog(context)
    }

    private fun initPrettyLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .logStrategy(LogcatLogStrategy())
            .methodCount(1)
            .tag("")
            .methodOffset(3)
            .showThreadInfo(true)
            .build()
        PrettyLogger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Gates every message on isDebug, so this adapter prints only when isDebug is true.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return isDebug
            }
        })
    }

    private fun initXlog(context: Context) {
        // Both native libraries are loaded before any Xlog call, with c++_shared first.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")

        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName: String? = null
        // Finds this process's name by matching pid in the running process list; with no match, no
        // appender is opened.
        for (procInfo in am.runningAppProcesses) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
                break
            }
        }
        if (processName == null) {
            return
        }
        // Without an external log folder or its path, xlog stays unopened and log calls are not
        // written to files.
        val logFolder = context.getExternalFilesDir("log") ?: return
        val logPath = logFolder.absolutePath ?: return

        var logPrefix: String = "xbx"
        // A secondary process adds its suffix: a process named "app:push" gives the prefix
        // "xbx_push", while the main process keeps "xbx".
        if (processName.indexOf(":") != -1) {
            logPrefix += "_" + processName.substring(processName.indexOf(":") + 1)
        }

        val xlog = Xlog()
        // Opens an asynchronous appender at debug level that writes files named by logPrefix into
        // logPath.
        xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, "", logPath, logPrefix, 0)

        if (isDebug) {
            xlog.setConsoleLogOpen(0, true)
            Log.setLogImp(XlogAdapter())
        } else {
            xlog.setConsoleLogOpen(0, false)
            Log.setLogImp(xlog)
        }
    }

    /**
     * Xlog implementation that forwards each level to the pretty printer with the same level,
     * except fatal, which maps to wtf; a null message becomes an empty string.
     */
    class XlogAdapter : Xlog() {
        private fun tagWithPrefix(tag: String?): String {
            // A null tag falls back to defaultTag, and the result is prefixed with a backspace
            // character.
            val targetTag = tag ?: defaultTag
            return "\b$targetTag"
        }

        override fun logD(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).d(log ?: "")
        }

        override fun logE(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).e(log ?: "")
        }

        override fun logF(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).wtf(log ?: "")
        }

        override fun logI(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).i(log ?: "")
        }

        override fun logV(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).v(log ?: "")
        }

        override fun logW(
            logInstancePtr: Long,
            tag: String?,
            filename: String?,
            funcname: String?,
            line: Int,
            pid: Int,
            tid: Long,
            maintid: Long,
            log: String?
        ) {
            PrettyLogger.t(tagWithPrefix(tag)).w(log ?: "")
        }
    }
}
