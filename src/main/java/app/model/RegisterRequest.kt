/*
 * Holds registration fields for Gson; only pid is a var, so it can change after construction.
 */
package app.model

import com.google.gson.annotations.SerializedName

class RegisterRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("password") val password: String,
        @field:SerializedName("pid") var pid: String,
        @field:SerializedName("sex") val sex: Int
)
