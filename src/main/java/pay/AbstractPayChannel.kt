/*
 * Base for payment channels that hold the launching Activity weakly.
 */
package pay

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 支付渠道抽象基类
 */
abstract class AbstractPayChannel<PayData : Any>(context: Activity) : PayChannel<PayData> {

    val activityRef = WeakReference(context)

}
