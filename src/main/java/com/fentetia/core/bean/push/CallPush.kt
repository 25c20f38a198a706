/*
 * Carries a call push's caller nickname, avatar, user id and call type through a Parcel.
 * writeToParcel writes the four strings in constructor order and CallPushCreator reads them in
 * that same order, so the two must change together.
 */
package com.fentetia.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import mk.c_2

@c_2
class CallPush(
    val nickname: String?,
    val avatar: String?,
    val userId: String,
    val type: String
) : Parcelable {

    companion object {
        const val TYPE_AUDIO: String = "audio"
        const val TYPE_VIDEO: String = "video"
        const val REQUEST_CODE: Int = 0x1001

        @JvmField
        val CREATOR: Parcelable.Creator<CallPush> = CallPushCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(userId)
        dest.writeString(type)
    }

    class CallPushCreator : Parcelable.Creator<CallPush> {
        override fun createFromParcel(source: Parcel): CallPush {
            // userId and type are cast to non-null String, so a null read from the parcel throws,
            // while nickname and avatar may stay null.
            return CallPush(
                source.readString(),
                source.readString(),
                source.readString() as String,
                source.readString() as String
            )
        }

        override fun newArray(size: Int): Array<CallPush?> {
            return arrayOfNulls(size)
        }
    }
}
