package app.im.user

import app.im.IMUserInfo
import fk.Observable

interface UserInfoProvider {
    fun getUserInfo(targetId: String): Observable<IMUserInfo>
}
