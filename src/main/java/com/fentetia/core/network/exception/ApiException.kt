package com.fentetia.core.network.exception

/**
 * api异常
 */
class ApiException(val code: String, val msg: String) : Exception()
