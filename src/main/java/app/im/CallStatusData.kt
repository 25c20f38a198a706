package app.im

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names map to JSON keys through the annotation; callType and version can only be set by
 * deserialization.
 */
class CallStatusData {
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }

    @c_2("call_type")
    var callType = 0
        private set

    @c_2("room_id")
    var roomId: String = ""

    @c_2("call_action")
    var callAction = 0

    @c_2("version")
    var version = 0
        private set

    @c_2("call_end")
    var callEnd: Long = 0
}
