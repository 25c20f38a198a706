/*
 * Holds a child account profile that Gson maps from JSON by the serialized key names. The
 * @Parcelize annotation lets the object be passed through Android Parcels, for example in Intent
 * extras or Bundles.
 */
package com.fentetia.xbx.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so ChildAccount() builds an empty instance and any key missing
 * from the JSON stays null. avatarUrl is val while all the other properties are var, so only
 * avatarUrl is fixed after construction.
 */
@Parcelize
data class ChildAccount(
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("sex") var sex: Int? = null,
    @SerializedName("gradeId") var gradeId: String? = null,
    @SerializedName("gradeName") var gradeName: String? = null,
    @SerializedName("birth") var birth: String? = null,
    @SerializedName("cityId") var cityId: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("detailAddress") var detailAddress: String? = null,
    @SerializedName("districtId") var districtId: String? = null,
    @SerializedName("districtName") var districtName: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("profile") var profile: String? = null,
    @SerializedName("provinceId") var provinceId: String? = null,
    @SerializedName("provinceName") var provinceName: String? = null
) : Parcelable
