/*
 * Wraps a pushed payload with a type tag; MSG_TYPE and CALL_TYPE mark chat and call messages.
 * writeToParcel writes the type string, then the payload via writeParcelable, which records the
 * payload's class so PushMsgCreator can rebuild it with readParcelable using this class's loader.
 */
package com.fentetia.core.data.bean.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @ describe：
 * 推送的消息
 * @see MSG_TYPE 代表是聊天消息
 * @see CALL_TYPE 代表是呼叫消息
 */
class PushMsg<out T: Parcelable>(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: T
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(data, flags)
    }

    companion object {
        /**
         * 1. 即时通信消息
         * 2. 呼叫消息
         */
        const val MSG_TYPE = "msg"
        const val CALL_TYPE = "call"

        @JvmField
        val CREATOR: Parcelable.Creator<PushMsg<Parcelable>> = PushMsgCreator()
    }

    class PushMsgCreator<T: Parcelable> : Parcelable.Creator<PushMsg<T>> {
        override fun createFromParcel(parcel: Parcel) = PushMsg<T>(
            parcel.readString()!!,
            parcel.readParcelable(PushMsg::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PushMsg<T>?>(size)
    }
}
