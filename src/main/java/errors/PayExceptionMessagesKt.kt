/*
 * Returns a PayException's own msg text unchanged, whatever its code.
 */
package errors

import com.fentetia.core.common.exception.PayException

fun PayException.formatMsg(): String = when {
    else -> this.msg
}
