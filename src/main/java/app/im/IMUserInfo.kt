/*
 * Serializable user profile; gender defaults to 1 and role to 0.
 */
package app.im

import java.io.Serializable

data class IMUserInfo(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val gender: Int = 1, // 1男 2女
    val role: Int = 0,
) : Serializable
