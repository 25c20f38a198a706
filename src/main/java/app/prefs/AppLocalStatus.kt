/*
 * Holds app-wide flags in SharedPreferences through SPUtils: login state, whether the guide and
 * the privacy screen are shown, and a main ad counter string. Each setter stores the value in a
 * private field and writes it to preferences. The getters read preferences directly, so their
 * result is always what was last persisted, with false or "0_0" before any write.
 */
package app.prefs

import app.common.SPUtils
import app.ui.ext.appContext
import com.tencent.mars.xlog.Log

object AppLocalStatus {

    private const val TAG: String = "AppLocalStatus"

    private const val KEY_IS_LOGIN = "isLogin"
    private const val KEY_IS_SHOW_GUIDE = "isShowGuide"
    private const val KEY_IS_SHOW_PRIVACY = "isShowPrivacy"
    private const val KEY_MAIN_AD_COUNT = "mainADCount"

    /**
     * The setters keep these fields updated, but no getter here reads them.
     */
    private var loggedIn = false
    private var showGuide = false
    private var showPrivacy = false
    private var cachedAdCount = "0_0"

    /**
     * Returns the stored string, or "0_0" if nothing has been saved yet.
     */
    fun getMainAdCount(): String {
        return SPUtils.getString(appContext, KEY_MAIN_AD_COUNT, "0_0", true)
    }

    fun isLoggedIn(): Boolean {
        return SPUtils.getBoolean(appContext, KEY_IS_LOGIN, false, true)
    }

    fun isShowGuide(): Boolean {
        return SPUtils.getBoolean(appContext, KEY_IS_SHOW_GUIDE, false, true)
    }

    fun isShowPrivacy(): Boolean {
        return SPUtils.getBoolean(appContext, KEY_IS_SHOW_PRIVACY, false, true)
    }

    /**
     * The change is logged as a warning so login-state changes show up in the log.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
        SPUtils.putBoolean(appContext, KEY_IS_LOGIN, loggedIn, true)
        Log.w(TAG, "修改登录态为：$loggedIn")
    }

    fun setMainAdCount(cachedAdCount: String) {
        this.cachedAdCount = cachedAdCount
        SPUtils.putString(appContext, KEY_MAIN_AD_COUNT, cachedAdCount, true)
    }

    fun setShowGuide(showGuide: Boolean) {
        this.showGuide = showGuide
        SPUtils.putBoolean(appContext, KEY_IS_SHOW_GUIDE, showGuide, true)
    }

    fun setShowPrivacy(showPrivacy: Boolean) {
        this.showPrivacy = showPrivacy
        SPUtils.putBoolean(appContext, KEY_IS_SHOW_PRIVACY, showPrivacy, true)
    }
}
