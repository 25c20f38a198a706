/*
 * Schedule entry whose id, name, type and start and end timestamps come from JSON. The reminder
 * flag, the finished flag and the nested children are set by the client and have non-null
 * defaults.
 */
package app.course

import com.google.gson.annotations.SerializedName

class Schedule {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("id")
    var scheduleId: String? = null

    /**
     * Both timestamps are nullable; the ScheduleFormatKt helpers use 0 in place of null.
     */
    @SerializedName("startTime")
    var startTime: Long? = null

    @SerializedName("endTime")
    var endTime: Long? = null

    /**
     * 是否已提醒。客户端自行赋值，服务端不提供。
     *
     */
    var isReminded: Boolean = false


    /**
     * 是否已经结束。客户端自行赋值，服务端不提供。
     *
     */
    var isFinished: Boolean = false


    /**
     * 子项列表，客户端自行赋值，服务端不提供。
     *
     */
    var children: List<Schedule> = emptyList()


    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }
}
