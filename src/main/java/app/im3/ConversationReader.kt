/*
 * Marks the one-to-one conversation with targetId as read through the Tencent IM message manager,
 * and reports the outcome as an Observable.
 */
package app.im3

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

class ConversationReader(private val targetId: String) {

    fun markAsRead(): Observable<Byte> {
        val subject: Observable<Byte> = kotlin.run {
            // The SDK call below starts as soon as markAsRead runs, not on subscription. The
            // replay buffer lets a subscriber that attaches after the callback still receive the
            // single 0 and completion, or the error.
            val replaySubject = ReplayProcessor.create<Byte>()
            V2TIMManager.getMessageManager().markC2CMessageAsRead(targetId, object : V2TIMCallback {
                override fun onError(errorCode: Int, desc: String?) {
                    Log.e("XBX-IM", targetId + " markAsRead, code:" + errorCode + ", msg:" + desc)
                    replaySubject.onError(com.fentetia.core.common.exception.IMException(errorCode, desc))
                }

                override fun onSuccess() {
                    replaySubject.onNext(0)
                    replaySubject.onComplete()
                }
            })
            replaySubject.toObservable()
        }
        return subject
    }

}
