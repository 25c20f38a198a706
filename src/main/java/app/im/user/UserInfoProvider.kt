/*
 * Contract for fetching one user's IM profile as an Observable.
 */
package app.im.user

import app.im.IMUserInfo
import io.reactivex.rxjava3.core.Observable

interface UserInfoProvider {
    fun getUserInfo(targetId: String): Observable<IMUserInfo>
}
