// Stand-in for Tencent Mars xlog's Xlog (the native file appender): no native code; appenderOpen and
// setConsoleLogOpen keep their settings, and each entry at or above the opened level goes to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0, LEVEL_DEBUG = 1, LEVEL_INFO = 2, LEVEL_WARNING = 3, LEVEL_ERROR = 4, LEVEL_FATAL = 5;
    public static final int AppednerModeAsync = 0, AppednerModeSync = 1;

    private int level = LEVEL_VERBOSE, mode = AppednerModeAsync, cacheDays;
    private String cacheDir, logDir, namePrefix;
    private boolean consoleLogOpen;

    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.level = level; this.mode = mode; this.cacheDir = cacheDir; this.logDir = logDir;
        this.namePrefix = namePrefix; this.cacheDays = cacheDays;
    }

    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) { consoleLogOpen = isOpen; }

    /** android.util.Log is unbuffered, so there is nothing to close or flush. */
    @Override public void appenderClose() {}
    @Override public void appenderFlush(boolean isSync) {}

    @Override public void logV(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_VERBOSE, android.util.Log.VERBOSE, tag, log); }
    @Override public void logD(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_DEBUG, android.util.Log.DEBUG, tag, log); }
    @Override public void logI(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_INFO, android.util.Log.INFO, tag, log); }
    @Override public void logW(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_WARNING, android.util.Log.WARN, tag, log); }
    @Override public void logE(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_ERROR, android.util.Log.ERROR, tag, log); }
    @Override public void logF(long ptr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) { write(LEVEL_FATAL, android.util.Log.ASSERT, tag, log); }

    private void write(int xlogLevel, int priority, String tag, String log) {
        // Whether setConsoleLogOpen was called is never checked and no log file is written; the
        // native Xlog writes entries to files under logDir and echoes them to the console only
        // when console logging is open.
        if (xlogLevel >= level) android.util.Log.println(priority, String.valueOf(tag), String.valueOf(log));
    }
}
