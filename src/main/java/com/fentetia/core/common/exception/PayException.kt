package com.fentetia.core.common.exception

/**
 * Payment exception
 */
class PayException(val code: String, val msg: String) : Exception(msg)
