package app.message

import app.common.DateUtils

/**
 * The JSON of a custom IM message: type says what data holds ("1" course, "IDCard" card,
 * "livecmd" live-room command).
 */
class CustomerMessage<T> {
    /**
     * Null until it is set from the JSON. Readers pick how to read data from this value.
     */
    var type: String? = null
    var data: T? = null
}

/**
 * A course package offered in chat. type: "1" to send (teacher side), "2" awaiting payment,
 * "100" paid (outTradeNo then names the order).
 */
class CourseMessage(
    var type: String? = null,
    val packageId: String? = null,
    val name: String? = null,
    val serviceCycle: Int = 0,
    val endTime: Long? = null,
    val packagePrice: Long? = null,
    val toUserNormalId: String? = null,
    var outTradeNo: String? = null,
) {
    val rawType: String? get() = type
}

/**
 * A missing endTime is formatted as time 0 rather than left empty.
 */
fun CourseMessage.formatEndTime(): String = DateUtils.formatDate2(endTime ?: 0L)

/** A shared contact card. */
class UserInfo(val avatar: String?, val userId: String?, val nickname: String?)

/** A live-room command (cmd "accept", "refuse", "kickedoff", ...) from userId. */
class MemberEventMessage(val cmd: String, val userId: String, val userName: String?, val avatar: String?)
