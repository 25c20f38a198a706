/*
 * Carries a chat push with sender nickname, message text, user id and an optional avatar bitmap.
 * writeToParcel writes the three strings, then an int flag (1 if an avatar exists, else 0) and the
 * bitmap itself; MsgPushCreator reads in the same order and only unparcels a bitmap when the flag
 * is non-zero.
 */
package com.fentetia.core.data.bean.push

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @ describe：
 * 推送通知消息
 */
class MsgPush(
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("userId")
    val userId: String,
    val avatar: Bitmap? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(message)
        parcel.writeString(userId)
        avatar?.apply {
            parcel.writeInt(1 )
            // Inside apply the receiver is the Bitmap, so this is Bitmap.writeToParcel, not a
            // recursive call to this method.
            writeToParcel(parcel, 0)
        } ?:let { parcel.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgPush> = MsgPushCreator()
    }

    class MsgPushCreator : Parcelable.Creator<MsgPush> {
        override fun createFromParcel(parcel: Parcel) = MsgPush(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let {
                // Any non-zero flag is read as present.
                return@let if (it != 0) Bitmap.CREATOR.createFromParcel(parcel) else null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MsgPush?>(size)
    }
}
