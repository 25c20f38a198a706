package com.fentetia.live.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Serializable as well, since a LiveRoom (Serializable) carrying replays travels in an Intent.
 * Field names match the JSON keys through SerializedName; duration defaults to 0 and the other
 * fields may be null.
 */
@Parcelize
data class Replay(
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("videoName")
    val videoName: String?,
    @SerializedName("duration")
    val duration: Long = 0L,
    @SerializedName("coverImageUrl")
    val coverImageUrl: String?,
    @SerializedName("videoId")
    val videoId: String?,
    @SerializedName("lastPlayTime")
    val lastPlayTime: Long?
) : Parcelable, java.io.Serializable
