package app.network

import app.config.WechatAppConfig
import app.config.WechatAppConfigProvider

sealed class ServerConfig(
    val apiUrl: String,
    val userH5Url: String,
    val teacherH5Url: String,
    val wechatConfig: WechatAppConfig,
) {
    /** The base of the app's own H5 pages (agreement, privacy, activities): the teacher site for other roles. */
    fun getAppH5BaseUrl(): String = teacherH5Url

    /** The base of the course pages (classes, orders) that users open. */
    fun getCourseH5BaseUrl(): String = userH5Url

    /**
     * Dev and Test both request the non-production WeChat config with true; only ProdConfig passes
     * false.
     */
    class DevConfig : ServerConfig(
        apiUrl = "https://dev.edu-app.example/apiServer/",
        userH5Url = "https://dev.edu-app.example/app-ps/",
        teacherH5Url = "https://dev.edu-app.example/app-teacher/",
        wechatConfig = WechatAppConfigProvider.getWechatConfig(true)
    )

    class TestConfig : ServerConfig(
        apiUrl = "https://test.edu-app.example/apiServer/",
        userH5Url = "https://test.edu-app.example/app-ps/",
        teacherH5Url = "https://test.edu-app.example/app-teacher/",
        wechatConfig = WechatAppConfigProvider.getWechatConfig(true)
    )

    /**
     * Prod uses a different host and path prefix for the API than dev and test.
     */
    class ProdConfig : ServerConfig(
        apiUrl = "https://api.edu-app.example/gateway/",
        userH5Url = "https://apph5.edu-app.example/app-ps/",
        teacherH5Url = "https://apph5.edu-app.example/app-teacher/",
        wechatConfig = WechatAppConfigProvider.getWechatConfig(false)
    )
}
