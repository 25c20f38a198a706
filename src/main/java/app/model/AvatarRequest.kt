/*
 * Pairs an avatar URL with a user id for Gson serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AvatarRequest(
        @field:SerializedName("avatarUrl") val avatarUrl: String,
        @field:SerializedName("userId") val userId: String
)
