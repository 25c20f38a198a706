/*
 * Extension functions that convert user records between the app's IMUserInfo and the Tencent IM
 * profile type.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * [IMUserInfo] 转腾讯 IM 的 [V2TIMUserFullInfo]
 */
fun IMUserInfo.toIMUserInfo(): V2TIMUserFullInfo {
    val faceInfo = V2TIMUserFullInfo()
    faceInfo.nickname = nickname
    faceInfo.faceUrl = avatar
    // Any gender other than 1, such as 0 or 3, is sent as 2.
    faceInfo.gender = if (gender == 1) 1 else 2
    return faceInfo
}

/**
 * [IMCompanyTeacher] 转 [IMUserInfo]
 */
fun IMCompanyTeacher.toIMUserInfo(): IMUserInfo {
    // Each null teacher field becomes an empty string, and gender and role are fixed at 2 and 0.
    return IMUserInfo(
        userId = id ?: "",
        nickname = username ?: "",
        avatar = avatarUrl ?: "",
        gender = 2,
        role = 0,
    )
}
