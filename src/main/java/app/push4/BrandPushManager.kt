/*
 * Wraps the Tencent IM offline-push manager calls in RxJava Observables. Each call builds a
 * PublishProcessor, starts the SDK request, and ends the returned Observable with a single true on
 * success or fails it with an IMException carrying the SDK's code and description.
 * observeUnreadBadge first reads the current unread count and then sends it through the background
 * call, while setForegroundPush and setOfflinePushToken call the SDK directly.
 */
package app.push4

import im.IMDelegate
import app.ui.ext.requireAppContext
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.PublishProcessor

class BrandPushManager {

    companion object {
        private const val TAG = "BrandPush"
    }

    /**
     * Private step of observeUnreadBadge; the SDK answers through the callback, and the callback
     * drives the processor that backs the returned Observable.
     */
    private fun setBackgroundPush(unreadCount: Int): Observable<Boolean> {
        val publisher = PublishProcessor.create<Boolean>()
        V2TIMManager.getOfflinePushManager().doBackground(
            unreadCount,
            object : V2TIMCallback {
                override fun onSuccess() {
                    Log.d(TAG, "setOfflinePush background success")
                    publisher.onNext(true)
                    publisher.onComplete()
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e(TAG, "setOfflinePush background failed, code:$code, msg:$desc")
                    publisher.onError(IMException(code, desc))
                }
            })

        return publisher.toObservable()
    }

    fun observeUnreadBadge(): Observable<Boolean> {
        // take(1) keeps only the first emitted count, so doBackground runs once and the stream
        // completes instead of following later changes. The Long is narrowed with toInt(), which
        // keeps the low 32 bits: 7 stays 7, while a count above Int.MAX_VALUE would wrap.
        return IMDelegate.getConversationManager().observeUnreadCount().take(1).flatMap(
            object : Function<Long, ObservableSource<out Boolean>> {
                override fun apply(t: Long): ObservableSource<out Boolean> {
                    return setBackgroundPush(t.toInt())
                }
            })
    }

    fun setForegroundPush(): Observable<Boolean> {
        val publisher = PublishProcessor.create<Boolean>()
        V2TIMManager.getOfflinePushManager().doForeground(object : V2TIMCallback {
            override fun onSuccess() {
                Log.d(TAG, "setOfflinePush foreground success")
                publisher.onNext(true)
                publisher.onComplete()
            }

            override fun onError(code: Int, desc: String?) {
                Log.e(TAG, "setOfflinePush foreground failed, code:$code, msg:$desc")
                publisher.onError(IMException(code, desc))
            }
        })

        return publisher.toObservable()
    }

    fun setOfflinePushToken(businessId: Long, token: String): Observable<Boolean> {
        val publisher = PublishProcessor.create<Boolean>()
        // Pairs the businessId with the push token; the success log names the app's package but
        // not the token.
        val config = V2TIMOfflinePushConfig(businessId, token)
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(config, object : V2TIMCallback {
                override fun onSuccess() {
                    Log.d(
                        TAG,
                        "开启推送成功啦... setOfflinePushToken success, token:*** , businessId:$businessId ${
                            requireAppContext().packageName
                        }"
                    )
                    publisher.onNext(true)
                    publisher.onComplete()
                }

                override fun onError(code: Int, desc: String) {
                    Log.d(TAG, "setOfflinePushToken err code = $code, desc:$desc")
                    publisher.onError(IMException(code, desc))
                }
            })
        return publisher.toObservable()
    }
}
