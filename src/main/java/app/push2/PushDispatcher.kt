/*
 * Turns push JSON into PushMsg objects and broadcasts posted messages to subscribers through one
 * PublishSubject. callPushes and msgPushes split that stream by type. parseMessage does not post;
 * callers must hand its result to post.
 */
package app.push2

import com.tencent.mars.xlog.Log
import com.fentetia.core.data.bean.push.CallPush
import com.fentetia.core.data.bean.push.MsgPush
import com.fentetia.core.data.bean.push.PushMsg
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.ext.JsonUtils
import org.json.JSONObject

object PushDispatcher {
    private val publish = PublishSubject.create<PushMsg<*>>()

    /**
     * Each access builds a new filtered stream, and subscribers get only messages posted after
     * they subscribe.
     */
    val callPushes
        get() = publish.filter {
            it.type == "call"
        }.map {
            it.data as CallPush
        }

    val msgPushes
        get() = publish.filter {
            it.type == "msg"
        }.map {
            it.data as MsgPush
        }

    fun post(msg: PushMsg<*>) {
        publish.onNext(msg)
    }


    fun parseMessage(json: String): PushMsg<*>? {

        Log.d("Robin", "推送 json --> $json")

        try {
            JSONObject(json).run {
                val type = getString("type")
                val data = getJSONObject("data").toString()
                // Only the "msg" type yields a result. Any other type, or a missing key or
                // malformed JSON that ends in the catch, returns null.
                when (type) {
                    "msg" -> return PushMsg(
                        "msg",
                        JsonUtils.gson.fromJson(data, MsgPush::class.java)
                    )
                }
            }
        } catch (e: Exception) {

        }

        return null
    }
}
