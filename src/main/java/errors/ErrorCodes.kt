/*
 * Holds one compile-time numeric error code constant for other code to reference.
 */
package errors

object ErrorCodes {

    const val ERROR_CODE = 6017
}
