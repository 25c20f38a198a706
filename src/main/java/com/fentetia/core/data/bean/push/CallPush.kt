/*
 * Carries an incoming call push (caller nickname, avatar, user id and call type) across Parcel
 * boundaries. writeToParcel writes the four strings in field order and CallPushCreator reads them
 * back in that same order, so the two must change together.
 */
package com.fentetia.core.data.bean.push

import android.os.Parcel
import android.os.Parcelable

/**
 * @ describe：
 * 推送呼叫消息
 * @see VIDEO_TYPE 视频呼叫
 * @see AUDIO_TYPE 语音呼叫
 */
class CallPush(
    val nickname: String?,
    val avatar: String?,
    val userId: String,
    val type: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(userId)
        parcel.writeString(type)
    }

    companion object {
        const val CALL_REQUEST_CODE = 0x1001
        const val VIDEO_TYPE = "video"
        const val AUDIO_TYPE = "audio"
        @JvmField
        val CREATOR: Parcelable.Creator<CallPush> = CallPushCreator()
    }

    class CallPushCreator : Parcelable.Creator<CallPush> {
        /**
         * A null userId or type in the parcel makes the !! reads throw NullPointerException;
         * nickname and avatar may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = CallPush(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CallPush?>(size)
    }
}
