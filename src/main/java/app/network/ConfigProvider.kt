package app.network

/**
 * Changing this single value switches every URL and the WeChat config used by ApiClient.
 */
val config: ServerConfig = ServerConfig.ProdConfig()

/**
 * The chosen config under one name, as the callers write it (ConfigProvider.getConfig()).
 */
object ConfigProvider {
    @get:JvmName("config")
    val config: ServerConfig get() = app.network.config
    fun getConfig(): ServerConfig = config
}
