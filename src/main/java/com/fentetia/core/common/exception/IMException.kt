package com.fentetia.core.common.exception

/**
 * IM Exception
 */
class IMException(val code: Int, val desc: String?) : Exception(desc)
