/*
 * Looks up one user's profile in the Tencent IM SDK and exposes it as an RxJava Observable.
 * getUserInfo creates a MaybeSubject, hands it to a UserInfoCallback, starts the SDK request and
 * returns the subject at once. The callback later resolves the subject with the first result, an
 * empty completion, or an IMException carrying the SDK error code.
 */
package app.im.user

import app.im.IMUserInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.MaybeSubject

class ImUserInfoProvider : UserInfoProvider {
    override fun getUserInfo(targetId: String): Observable<IMUserInfo> {
        // A MaybeSubject keeps its terminal event, so a subscriber that arrives after the SDK has
        // answered still receives the result.
        val source = MaybeSubject.create<IMUserInfo>()
        val userIds = ArrayList<String>()
        userIds.add(targetId)
        V2TIMManager.getInstance().getUsersInfo(userIds, UserInfoCallback(source))
        return source.toObservable()
    }

    class UserInfoCallback(private val userInfoSource: MaybeSubject<IMUserInfo>) :
        V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(resultList: List<V2TIMUserFullInfo>?) {
            resultList?.let {
                if (resultList.isNotEmpty()) {
                    // Only one id was requested, so only the first entry is mapped.
                    val imInfo = resultList[0]
                    val info = IMUserInfo(
                        imInfo.userID,
                        imInfo.nickName,
                        imInfo.faceUrl,
                        imInfo.gender,
                        imInfo.role
                    )
                    Log.d("XBX-IM", "IM 中的用户信息：${info}")
                    userInfoSource.onSuccess(info)
                }
            }
            // This runs on every success path: it follows onSuccess when data arrived (the subject
            // is already terminated then), and completes the stream empty for a null or empty
            // list.
            userInfoSource.onComplete()
        }

        override fun onError(code: Int, desc: String?) {
            Log.d("XBX-IM", "get user info : $code, $desc")
            userInfoSource.onError(IMException(code, desc))
        }

    }
}
