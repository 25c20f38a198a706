package app.call

/**
 * @param isAvailable true:video available
 */
class UserVideoState(val userId: String, val isAvailable: Boolean)
