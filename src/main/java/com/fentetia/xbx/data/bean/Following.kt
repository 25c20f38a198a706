/*
 * Holds one followed user as mapped by Gson from JSON. It is Parcelable through @Parcelize, and no
 * property has a default, so every argument must be supplied when it is built in code.
 */
package com.fentetia.xbx.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Following(
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("followedUserId") val followedUserId: String?,
    @SerializedName("followedUserName") val followedUserName: String?,
    @SerializedName("attentionType") val attentionType: Int?,
    @SerializedName("typeName") val typeName: String?,
    @SerializedName("profile") val profile: String?
) : Parcelable {

    /**
     * Named values for attentionType. The field itself is Int?, so it can also be null or hold
     * another number.
     */
    companion object {
        const val ATTENTION_TYPE_ONE = 1
        const val ATTENTION_TYPE_TWO = 2
    }
}
