/*
 * Wraps the Tencent IM SDK's callback-based group calls as RxJava Observables: join, quit, fetch
 * info, watch for dismissal, mark as read and send text. Most methods create a ReplayProcessor,
 * start the SDK call and return the processor as an Observable. The SDK callback later pushes at
 * most one value and completes, or fails the stream with an IMException carrying the SDK code and
 * description. Because the processor replays, a subscriber that attaches after the callback has
 * fired still gets the result. The class keeps no fields of its own between calls.
 */
package im.group

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor
import com.jakewharton.rxrelay3.ReplayRelay

class GroupManager {

    fun joinGroup(groupId: String): Observable<String> {
        val subject = ReplayProcessor.create<String>()
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                // this error code is treated as a successful join
                if (code == 10013) {
                    // This is the same emission as onSuccess, so downstream code cannot tell this
                    // case apart from a normal join.
                    subject.onNext(groupId)
                    subject.onComplete()
                } else {
                    Log.d("XBX-IM", "enter group error, code:${code}, msg:${desc}")
                    subject.onError(IMException(code, desc))
                }
            }

            override fun onSuccess() {
                Log.d("XBX-IM", "enter group:${groupId} success")
                subject.onNext(groupId)
                subject.onComplete()
            }

        })
        return subject.toObservable()
    }

    fun quitGroup(groupId: String): Observable<Boolean> {
        val subject = ReplayProcessor.create<Boolean>()
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                Log.d("XBX-IM", "exit group error, code:${code}, msg:${desc}")
                // Unlike joinGroup, no error code counts as success here, so every failure reaches
                // the subscriber.
                subject.onError(IMException(code, desc))
            }

            override fun onSuccess() {
                Log.d("XBX-IM", "exit group success")
                subject.onNext(true)
                subject.onComplete()
            }

        })
        return subject.toObservable()
    }

    fun getGroupInfo(groupId: String): Observable<V2TIMGroupInfoResult> {
        val subject = ReplayProcessor.create<V2TIMGroupInfoResult>()
        // Asks for info on a one-item list and emits only the first result.
        V2TIMManager.getGroupManager()
                .getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
                    override fun onSuccess(t: MutableList<V2TIMGroupInfoResult>) {
                        Log.d("XBX-IM", "get group info: ${groupId} success, size -> ${t.size}")
                        // An empty result list completes the stream with no value: for a size 0
                        // list, subscribers see onComplete but never onNext.
                        if (t.isNotEmpty()) {
                            subject.onNext(t[0])
                        }
                        subject.onComplete()
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.e("XBX-IM", "getGroupInfo error, code:${code}, desc:${desc}")
                        subject.onError(IMException(code, desc))
                    }

                })
        return subject.toObservable()
    }

    fun observeGroupDismissed(groupId: String): Observable<Boolean> {
        // The relay never completes or errors, so subscribers get true for each matching dismiss
        // event, and as a ReplayRelay it also replays earlier events to late subscribers.
        val replay = ReplayRelay.create<Boolean>()
        V2TIMManager.getInstance()
                .setGroupListener(object : V2TIMGroupListener() {
                    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                        // groupID may be null, and the equality check then fails, so events with a
                        // null id are ignored.
                        if (groupId == groupID) {
                            Log.d("XBX-IM", "group:$groupId dismiss")
                            replay.accept(true)
                        }
                    }
                })
        // The relay is returned directly because it is already an Observable.
        return replay
    }

    fun markGroupMessagesRead(groupId: String): Observable<Boolean> {
        val subject = ReplayProcessor.create<Boolean>()
        V2TIMManager.getMessageManager()
                .markGroupMessageAsRead(groupId, object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.d("XBX-IM", "mark group msg :$groupId msg as read")
                        subject.onNext(true)
                        subject.onComplete()
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.e("XBX-IM", "mark group msg :$groupId as read failed")
                        subject.onError(IMException(code, desc))
                    }

                })
        return subject.toObservable()
    }

    fun sendTextMessage(groupId: String, text: String, priority: Int): Observable<V2TIMMessage> {
        val subject = ReplayProcessor.create<V2TIMMessage>()
        val message = V2TIMManager.getMessageManager()
                .createTextMessage(text)
        // Arguments: no individual receiver, groupId as the target, the caller's priority, false
        // for the online-only flag, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
                message, null, groupId, priority, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(t: V2TIMMessage?) {
                        // A null result message still completes the stream, just without a value.
                        t?.let {
                            subject.onNext(t)
                        }
                        subject.onComplete()
                    }

                    // Progress updates are ignored, so only success or error reaches the
                    // subscriber.
                    override fun onProgress(progress: Int) {
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.d("XBX-IM", "send group msg error, code:${code}, msg:${desc}")
                        subject.onError(IMException(code, desc))
                    }

                })
        return subject.toObservable()
    }


}
