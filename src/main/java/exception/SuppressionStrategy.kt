/*
 * Extends Kotlin's internal PlatformImplementations, forwarding the adding and reading of
 * suppressed exceptions to Throwable's own methods; the file-level suppression is what allows
 * extending that internal base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package exception

import kotlin.internal.PlatformImplementations

/**
 * Strategy implementation that wraps addSuppressed(Throwable) and getSuppressed().
 */
internal open class SuppressionStrategy : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> = exception.suppressed.toList()
}
