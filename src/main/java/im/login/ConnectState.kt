package im.login

/**
 * 连接状态
 */
enum class ConnectState {
    /**
     * Emitted by ImManager.InitListener, one value per SDK connection callback.
     */
    CONNECTING,             // 连接中
    SUCCESS,                // 连接成功
    FAILURE,                // 连接失败
    KICKED_OFFLINE,         // 被踢下线
    USER_SIGNATURE_EXPIRED  // 用户票据过期
}
