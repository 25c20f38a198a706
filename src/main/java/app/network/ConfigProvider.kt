package app.network

/**
 * Changing this single value switches every URL and the WeChat config used by ApiClient.
 */
val config: ServerConfig = ServerConfig.ProdConfig()
