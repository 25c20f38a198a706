// Stand-in for Tencent Mars xlog's Log facade: static calls go to the LogImp set by setLogImp (the app
// sets an Xlog), or straight to android.util.Log while none is set.
package com.tencent.mars.xlog;

import android.os.Looper;
import android.os.Process;

public class Log {
    public interface LogImp {
        void logV(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void logD(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void logI(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void logW(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void logE(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void logF(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
        void appenderClose();
        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp imp;

    public static void setLogImp(LogImp logImp) { imp = logImp; }

    public static void appenderClose() { LogImp i = imp; if (i != null) i.appenderClose(); }

    public static void appenderFlushSync(boolean isSync) { LogImp i = imp; if (i != null) i.appenderFlush(isSync); }

    /**
     * Only the plain tag-and-message forms for f, e, w, i and d exist here; the Mars Log also
     * offers v and overloads that take a format with arguments.
     */
    public static void f(String tag, String msg) { write(android.util.Log.ASSERT, tag, msg); }
    public static void e(String tag, String msg) { write(android.util.Log.ERROR, tag, msg); }
    public static void w(String tag, String msg) { write(android.util.Log.WARN, tag, msg); }
    public static void i(String tag, String msg) { write(android.util.Log.INFO, tag, msg); }
    public static void d(String tag, String msg) { write(android.util.Log.DEBUG, tag, msg); }

    /** Logs format (formatted with obj when given) followed by tr's stack trace, at error level. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String msg = format == null ? "" : obj == null || obj.length == 0 ? format : String.format(format, obj);
        e(tag, msg + "  " + android.util.Log.getStackTraceString(tr));
    }

    private static void write(int priority, String tag, String msg) {
        LogImp i = imp;
        if (i == null) { android.util.Log.println(priority, String.valueOf(tag), String.valueOf(msg)); return; }
        int pid = Process.myPid();
        long tid = Thread.currentThread().getId(), main = Looper.getMainLooper().getThread().getId();
        switch (priority) {
            case android.util.Log.DEBUG: i.logD(0, tag, "", "", 0, pid, tid, main, msg); break;
            case android.util.Log.INFO: i.logI(0, tag, "", "", 0, pid, tid, main, msg); break;
            case android.util.Log.WARN: i.logW(0, tag, "", "", 0, pid, tid, main, msg); break;
            case android.util.Log.ERROR: i.logE(0, tag, "", "", 0, pid, tid, main, msg); break;
            default: i.logF(0, tag, "", "", 0, pid, tid, main, msg);
        }
    }
}
