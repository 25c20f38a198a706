/*
 * Pairs a username with a user id for Gson serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UserIdentity(
        @field:SerializedName("username") val username: String,
        @field:SerializedName("userId") val userId: String
)
