/*
 * Wraps an IM SDK message and classifies it once, in the constructor, into an integer type code,
 * putting any decoded object in payload. Element types 0 and 1 become 10 and type 3 becomes 20.
 * Element type 2 goes first through the signaling manager, and otherwise through the JSON in the
 * local custom string or the custom element data. Unrecognised or failing input yields -1. The
 * private helpers write payload as a side effect and return the code that init stores in type.
 */
package app.im

import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSignalingInfo
import com.tencent.mars.xlog.Log
import app.ui.ext.JsonUtils
import org.json.JSONObject
import app.message.CourseMessage
import app.message.CustomerMessage
import app.message.MemberEventMessage
import app.message.UserInfo
import text.hasText

class ChatMessage(real: V2TIMMessage) {
    val message = real          // 消息体
    val self = real.isSelf      // 自己的消息
    val user = real.parseToImageData()// 图片信息
    /**
     * Declared with its initializer above init, so the null is set before the parsing helpers
     * assign a result; if it were placed after init, it would wipe that result.
     */
    var payload : Any? = null   // 载荷消息会在解析过程中将具体解析结果存放其中
    var read = false            // 这条消息是否已经阅读的状态
    var count = 0
    val type : Int              // 解析后消息的类型

    // 解析消息的发送状态
    val sendStatus : Int
        get()  {
            // Statuses 2 and 3 pass through unchanged, and every other value, for example 0, is
            // reported as 1.
            return when (this.message.status) {
                2 -> 2
                3 -> 3
                else -> 1
            }
        }

    init {
        // 首先区分是什么消息
        type = when (real.elemType) {
            0, 1 -> 10
            // 自定义消息（含信令）
            2 -> {
                val signalInfo = V2TIMManager.getSignalingManager().getSignalingInfo(real)
                if (signalInfo != null) {
                    parseSignalingInfo(signalInfo)
                } else {
                    // 优先使用本地自定义字段，为空时读取自定义元素的数据
                    var cmd = real.message.localCustomString
                    // The fallback decodes the custom element bytes as UTF-8, which is Kotlin's
                    // default for String(ByteArray).
                    if (cmd.isNullOrEmpty()) cmd = String(real.customElem.data)

                    parseCustomMessage(cmd)
                }
            }
            3 -> 20
            else -> -1
        }
    }

    /**
     * 解析自定义类型-> 对应自定义的通道
     */
    private fun parseCustomMessage(json : String?) : Int {
        return try {
            Log.d("Marlo", "准备解析--> $json")
            // The type field picks the generic argument for CustomerMessage: IDCard gives 51 with
            // UserInfo, "1" gives 40 with CourseMessage, and livecmd gives 10 with
            // MemberEventMessage. An absent field reads as an empty string and falls to -1.
            val type = JSONObject(json).optString("type")
            when (type) {
                "IDCard" -> {
                    val typeToken = TypeToken.getParameterized(
                        CustomerMessage::class.java, UserInfo::class.java)
                    val reflectType = typeToken.type
                    // A null data field throws at !!, and the catch turns that into -1 with
                    // payload left as it was.
                    payload = JsonUtils.gson.fromJson<CustomerMessage<*>>(json, reflectType).data!!
                    Log.d("Marlo","解析成功")
                    51
                }
                "1" -> {
                    val typeToken = TypeToken.getParameterized(
                        CustomerMessage::class.java, CourseMessage:: class.java)
                    val reflectType = typeToken.type
                    payload = JsonUtils.gson.fromJson<CustomerMessage<*>>(json, reflectType).data!!
                    40
                }
                "livecmd" -> {
                    val typeToken = TypeToken.getParameterized(
                        CustomerMessage::class.java, MemberEventMessage:: class.java)
                    val reflectType = typeToken.type
                    payload = JsonUtils.gson.fromJson<CustomerMessage<*>>(json, reflectType).data!!
                    10
                }
                else -> {
                    -1
                }
            }

        } catch (e : Exception) {
            Log.e("Marlo","自定义消息解析失败：${e.message}")
            -1
        }
    }

    // 解析信令消息
    private fun parseSignalingInfo(signalInfo: V2TIMSignalingInfo): Int {
        // Signals carrying parsable data are always type 30, whatever their action type.
        return if (signalInfo.data.hasText()) {
            // 非空数据
            try {
                payload = JsonUtils.gson.fromJson(signalInfo.data, CallStatusData::class.java)
                30
            } catch (e : Exception) {
                Log.e("Marlo","信令数据解析失败：${e.message}")
                -1
            }
        } else {
            // 数据为空时只能根据指令类型判断
            if (signalInfo.actionType == 5) {
                payload = CallStatusData().run {
                    callAction = 4
                    this
                }
                30
            } else {
                -1
            }
        }
    }
}
