package app.auth

import android.util.Log
import app.common.SPUtils
import app.ui.ext.appContext

object LocalUserInfo {
    private var token = ""
    private var userId = ""
    private var username = ""
    private var avatar = ""
    private var studentFlag = false
    private const val TAG = "TokenStore"
    const val AUTH_TOKEN_KEY = "XingAuthToken"

    /**
     * Empty strings are written both in memory and to storage, so the getters fall back to storage
     * and read the cleared values. The student flag is not reset here.
     */
    fun clearSession() {
        setToken("")
        setUserId("")
        setUsername("")
        setAvatar("")
    }

    fun getAvatar(): String {
        return if (avatar.isEmpty()) {
            SPUtils.getString(appContext, "avatar", "", true)
        } else {
            avatar
        }
    }

    /**
     * An empty field counts as not loaded, so storage is read on every call until a setter fills
     * the field.
     */
    fun getToken(): String {
        return if (token.isEmpty()) {
            SPUtils.getToken(appContext)
        } else {
            token
        }
    }

    fun getUserId(): String {
        return if (userId.isEmpty()) {
            SPUtils.getString(appContext, "userId", "", true)
        } else {
            userId
        }
    }

    fun getUsername(): String {
        return if (username.isEmpty()) {
            SPUtils.getString(appContext, "username", "", true)
        } else {
            username
        }
    }

    fun isStudent(): Boolean {
        return SPUtils.getBoolean(appContext, "isStudent", false, true)
    }

    fun setAvatar(value: String) {
        avatar = value
        SPUtils.putString(appContext, "avatar", value, true)
    }

    /**
     * Persisted because isStudent reads only from storage.
     */
    fun setStudent(value: Boolean) {
        studentFlag = value
        SPUtils.putBoolean(appContext, "isStudent", value, true)
    }

    /**
     * The field is set before persisting, so later getters return it without reading storage.
     */
    fun setToken(value: String) {
        token = value
        Log.w(TAG, "当前保存的 Token 已更新")
        SPUtils.putToken(appContext, value)
    }

    fun setUserId(value: String) {
        userId = value
        Log.w(TAG, "当前保存的 userId 是 $value")
        SPUtils.putString(appContext, "userId", value, true)
    }

    fun setUsername(value: String) {
        username = value
        SPUtils.putString(appContext, "username", value, true)
    }
}
