/*
 * Caches profile counters and account strings for the signed-in user, backed by SharedPreferences.
 * Loading runs once in init, the first time the object is used, and fills the public vars from
 * stored values. saveUser writes a UserProfile to preferences and refreshes the vars in the same
 * call. Birth, default grade and gender are read from preferences on each access instead of being
 * cached.
 */
package app.prefs

import app.common.SPUtils
import app.course.UserProfile
import app.ui.ext.NumberFormatUtils
import app.ui.ext.appContext
import app.auth.LocalUserInfo

object UserPrefs {
    private const val DEFAULT_USER_KEY = "default_user"

    /**
     * The counters hold strings already formatted by NumberFormatUtils.formatBig, not raw numbers.
     */
    var attentionCount: String = "0"
    var fansCount: String = "0"
    var collectionCount: String = "0"
    var profile: String = ""
    var mobile: String = ""
    var password: String = ""
    /**
     * init comes after the var declarations, so their defaults are already set before
     * loadFromPrefs overwrites them.
     */
    init { loadFromPrefs() }
    val birth: String
        get() = SPUtils.getString(appContext, "birth")

    val defaultGradeId: String
        get() = SPUtils.getString(appContext, "defaultGradeId")
    val defaultGradeName: String
        get() = SPUtils.getString(appContext, "defaultGradeName")

    fun getGender(): Int {
        return SPUtils.getInt(appContext, "gender", false)
    }

    fun loadFromPrefs(){
        // If no preferences object is returned, the vars keep their defaults.
        SPUtils.getSharedPreferences(appContext, false)?.run {
            attentionCount =
                NumberFormatUtils.formatBig(getLong("attentionCount", 0))
            fansCount =
                NumberFormatUtils.formatBig(getLong("fansCount", 0))
            collectionCount =
                NumberFormatUtils.formatBig(getLong("collectionCount", 0))
            profile = getString("profile", "")!!
            mobile = getString("mobile", "")!!
            password = getString("password", "")!!
            getString("birth", "")!!
            getInt("gender", 1)
        }
    }

    fun saveUser(userProfile: UserProfile) {
        // First clears any entry stored under the profile's id, then writes the profile fields.
        SPUtils.remove(appContext, userProfile.id)
        SPUtils.getSharedPreferences(appContext, false).edit().apply {
            putLong("attentionCount", userProfile.attentionCount ?:0)
            putLong("fansCount", userProfile.fansCount ?: 0 )
            putLong("collectionCount", userProfile.collectionCount ?:0 )
            putString("profile", userProfile.profile )
            putString("mobile", userProfile.mobile )
            putString("password", userProfile.password )
            putInt("gender",userProfile.sex)
            putString("birth",userProfile.birth)
            putString("defaultGradeName",userProfile.gradeName)
            // This call goes to LocalUserInfo, not to the editor, so it takes effect even though
            // it sits inside the editor block.
            LocalUserInfo.setRootPid(userProfile.isRootPid())
        }.also {
            // Null counts fall back to "0"; otherwise the vars are set from the profile before the
            // write is committed.
            attentionCount =
                userProfile.attentionCount?.let { it1 -> NumberFormatUtils.formatBig(it1) }
                    ?: "0"
            fansCount =
                userProfile.fansCount?.let { it1 -> NumberFormatUtils.formatBig(it1) } ?: "0"
            collectionCount =
                userProfile.collectionCount?.let { it1 -> NumberFormatUtils.formatBig(it1) }
                    ?: "0"
            mobile = userProfile.mobile.let { it } ?: ""
            password = userProfile.password.let { it } ?: ""
            // commit writes the preferences synchronously on the calling thread.
            it.commit()
        }
    }

    fun resetIfLoggedOut() {
        // Stored data is only cleared after a logout; while logged in this returns early.
        if (AppLocalStatus.isLoggedIn()) return
        SPUtils.remove(appContext, DEFAULT_USER_KEY)
    }

    fun saveBirth(birth: String) {
        SPUtils.getSharedPreferences(appContext, false).edit().apply {
            putString("birth", birth)
            commit()
        }
    }

    fun saveDefaultGrade(gradeId: String,gradeName:String) {
        SPUtils.getSharedPreferences(appContext, false).edit().apply {
            putString("defaultGradeId", gradeId)
            putString("defaultGradeName", gradeName)
            commit()
        }
    }

    fun saveGender(gender: Int) {
        SPUtils.getSharedPreferences(appContext, false).edit().apply {
            putInt("gender", gender)
            commit()
        }
    }

    fun savePassword(password: String) {
        // The cached var is updated too, so password reflects the new value without a reload.
        this.password = password
        SPUtils.putString(appContext, "password", password)
    }
}
