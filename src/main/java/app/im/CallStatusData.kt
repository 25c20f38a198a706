/*
 * Gson maps each snake_case JSON key onto a field, and a key missing from the JSON keeps its
 * default. callType and version have private setters, so other code can only read them.
 */
package app.im

import com.google.gson.annotations.SerializedName

class CallStatusData {
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }

    @SerializedName("call_type")
    var callType = 0
        private set

    @SerializedName("room_id")
    var roomId: String = ""

    @SerializedName("call_action")
    var callAction = 0

    @SerializedName("version")
    var version = 0
        private set

    @SerializedName("call_end")
    var callEnd: Long = 0
}
