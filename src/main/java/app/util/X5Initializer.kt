package app.util

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.utils.TbsLog
import com.tencent.smtt.utils.TbsLogClient

/**
 * Call initTbsSettings before initX5 so the settings apply when the core loads.
 */
object X5Initializer {

    /**
     * 初始化 X5 内核环境
     */
    fun initX5(context: Context) {
        // 初始化 X5 环境，指定上下文
        QbSdk.initX5Environment(context, null)
    }

    /**
     * 配置 Tbs 日志、Classloader 优化等
     */
    fun initTbsSettings(context: Context) {
        // 设置 Tbs 日志客户端
        TbsLog.setTbsLogClient(TbsLogClient(context))

        // 设置 Tbs 配置项
        val map = HashMap<String, Any>()

        // 使用极速 Classloader
        map["use_speedy_classloader"] = true

        // 使用 DexLoader 服务
        map["use_dexloader_service"] = true

        // 应用设置
        QbSdk.initTbsSettings(map)

        // 如果 Tbs 内核未初始化，则预初始化
        if (!QbSdk.isTbsCoreInited()) {
            // Pre-initialization is skipped when the core is already initialized, avoiding
            // repeated work.
            QbSdk.preInit(context, null)
        }
    }
}
