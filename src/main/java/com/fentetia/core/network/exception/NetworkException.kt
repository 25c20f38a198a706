/*
 * Exception for a failed network call, wrapping the cause with a code and message.
 */
package com.fentetia.core.network.exception

/**
 * 网络异常
 */
class NetworkException(throwable: Throwable, val code: String, var msg: String) : Exception(throwable) {
    constructor(throwable: Throwable, code: String) : this(throwable, code, "")
}
