package common

import java.io.File

object ProcessUtils {
    /**
     * The name of the process with this pid, read from /proc; null when it cannot be read.
     */
    fun getProcessName(pid: Int): String? {
        return try {
            // Trims NUL and spaces from both ends; an empty read gives null.
            File("/proc/$pid/cmdline").readText().trim('\u0000', ' ').ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
