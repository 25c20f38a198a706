/*
 * Saves a text draft for one conversation through the IM SDK and reports the outcome as an
 * Observable.
 */
package app.im2

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

internal class ConversationDraftStore(
    private val conversationId: String
) {

    fun saveDraft(draft: String): Observable<Boolean> {

        // A ReplayProcessor keeps the result, so a subscriber that arrives after the SDK callback
        // still receives it.
        val replay = ReplayProcessor.create<Boolean>()

        V2TIMManager.getConversationManager()
            .setConversationDraft(
                conversationId,
                draft,
                object : V2TIMCallback {

                    override fun onSuccess() {
                        Log.e("XBX-IM", "store draft:$draft for conv -> $conversationId success")
                        replay.onNext(true)
                        replay.onComplete()
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.e("XBX-IM", "store draft for conv -> $conversationId fail, code:$code, desc -> $desc ")
                        // The SDK's error code and description are wrapped in an IMException and
                        // delivered as the stream's error.
                        replay.onError(IMException(code, desc))
                    }
                }
            )

        // The SDK request starts when saveDraft is called, not when the result is subscribed to.
        // Each call issues a new request.
        return replay.toObservable()
    }
}
