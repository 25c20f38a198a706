package app.model

import com.google.gson.annotations.SerializedName

/**
 * 视频播放进度的请求
 */

class VideoProgressRequest(
     /*
    { "courseId": "", "playProgress": 0, "userId": "2", "videoId": ""}
     */

    @field:SerializedName("courseId") val courseId: String,
    @field:SerializedName("playProgress") val playProgress: Long,
    @field:SerializedName("userId") val userId: String,
    @field:SerializedName("videoId") val videoId: String
)
