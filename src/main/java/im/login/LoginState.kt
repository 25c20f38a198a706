package im.login

/**
 * 用户登录状态
 */
enum class LoginState {
    /**
     * LOGGING precedes the SDK login call; its callback then emits the outcome.
     */
    LOGGING,    // 登录中
    SUCCESS,    // 登录成功
    FAILURE     // 登录失败
}
