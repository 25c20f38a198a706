/*
 * Wraps a push message's type string and a Parcelable payload so both can cross a Parcel.
 * writeToParcel writes the type, then the payload with writeParcelable, which records the
 * payload's class so PushMsgCreator can rebuild it through PushMsg's class loader.
 */
package com.fentetia.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mk.c_2

@c_2
class PushMsg<T : Parcelable>(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: T
) : Parcelable {

    companion object {
        const val TYPE_CALL: String = "call"

        /**
         * Android finds the creator through a static field named CREATOR; it is typed for any
         * Parcelable, so a message read back loses T and callers must cast data.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PushMsg<Parcelable>> =
            PushMsgCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeParcelable(data, flags)
    }

    class PushMsgCreator : Parcelable.Creator<PushMsg<Parcelable>> {
        override fun createFromParcel(source: Parcel): PushMsg<Parcelable> {
            return PushMsg(
                source.readString() as String,
                source.readParcelable<Parcelable>(PushMsg::class.java.classLoader) as Parcelable
            )
        }

        override fun newArray(size: Int): Array<PushMsg<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
