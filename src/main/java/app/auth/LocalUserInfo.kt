/*
 * Holds the signed-in user's token, id, name and avatar in memory and writes each change through
 * to preferences via SPUtils. A getter returns the cached value when it is non-empty. Otherwise it
 * reads preferences without filling the cache, so after a restart each call reads preferences
 * until the matching setter runs. The aliases and properties below forward to these same getters
 * and setters, so they all share one state.
 */
package app.auth

import android.util.Log
import app.common.SPUtils
import app.prefs.UserPrefs
import app.ui.ext.appContext

object LocalUserInfo {
    private var tokenCache = ""
    private var userIdCache = ""
    private var usernameCache = ""
    private var avatarCache = ""
    private var studentFlag = false
    private const val TAG = "TokenStore"
    const val AUTH_TOKEN_KEY = "XingAuthToken"

    /**
     * Clears only the four strings, in memory and in preferences. The student and root-account
     * flags keep their stored values. Afterwards the empty caches make each getter read
     * preferences, which now also hold empty strings.
     */
    fun clearSession() {
        setToken("")
        setUserId("")
        setUsername("")
        setAvatar("")
    }

    fun getAvatar(): String {
        return if (avatarCache.isEmpty()) {
            SPUtils.getString(appContext, "avatar", "", true)
        } else {
            avatarCache
        }
    }

    fun getToken(): String {
        // The token is read through SPUtils.getToken rather than getString, so its storage key is
        // chosen inside SPUtils.
        return if (tokenCache.isEmpty()) {
            SPUtils.getToken(appContext)
        } else {
            tokenCache
        }
    }

    fun getUserId(): String {
        return if (userIdCache.isEmpty()) {
            SPUtils.getString(appContext, "userId", "", true)
        } else {
            userIdCache
        }
    }

    fun getUsername(): String {
        return if (usernameCache.isEmpty()) {
            SPUtils.getString(appContext, "username", "", true)
        } else {
            usernameCache
        }
    }

    /**
     * Reads preferences on every call; studentFlag is never consulted here.
     */
    fun isStudent(): Boolean {
        return SPUtils.getBoolean(appContext, "isStudent", false, true)
    }

    fun setAvatar(value: String) {
        avatarCache = value
        SPUtils.putString(appContext, "avatar", value, true)
    }

    fun setStudent(value: Boolean) {
        studentFlag = value
        SPUtils.putBoolean(appContext, "isStudent", value, true)
    }

    fun setToken(value: String) {
        tokenCache = value
        Log.w(TAG, "当前保存的 Token 已更新")
        SPUtils.putToken(appContext, value)
    }

    fun setUserId(value: String) {
        userIdCache = value
        Log.w(TAG, "当前保存的 userId 是 $value")
        SPUtils.putString(appContext, "userId", value, true)
    }

    fun setUsername(value: String) {
        usernameCache = value
        SPUtils.putString(appContext, "username", value, true)
    }

    // The names the callers use for the values above (the nickname is the stored username).
    val me: LocalUserInfo get() = this
    /**
     * JvmName gives each property getter its own JVM name. Without it, getters such as getToken
     * would clash with the explicit functions above.
     */
    val token: String @JvmName("tokenValue") get() = getToken()
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val avatar: String @JvmName("avatarValue") get() = getAvatar()
    val nickname: String @JvmName("nicknameValue") get() = getUsername()
    val userName: String @JvmName("userNameValue") get() = getUsername()
    /** A child account is created under the logged-in parent's id. */
    val pid: String get() = getUserId()
    val mobile: String get() = UserPrefs.mobile
    /** Only a root account (pid "0", see UserProfile.isRootPid) manages child accounts. */
    val canManageChildren: Boolean get() = SPUtils.getBoolean(appContext, "isRootPid", false, true)

    fun getLoginToken(): String = getToken()
    fun setAccessToken(value: String) = setToken(value)
    fun getNickname(): String = getUsername()
    fun setNickname(value: String) = setUsername(value)
    fun saveUserName(value: String) = setUsername(value)

    /**
     * Writes preferences only; canManageChildren reads this value back on each access.
     */
    fun setRootPid(value: Boolean) {
        SPUtils.putBoolean(appContext, "isRootPid", value, true)
    }
}
