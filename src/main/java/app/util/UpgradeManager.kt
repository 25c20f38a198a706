/*
 * Holds the Bugly upgrade settings and the app id chosen by role, and turns the library's upgrade
 * info into the app's UpgradeInfoBean. configureBeta sets the Beta options. Because automatic
 * checks are off there, an upgrade check runs only when checkUpgrade is called.
 */
package app.util

import android.content.Context
import android.os.Environment
import bean.UpgradeInfoBean
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import app.ui.ext.JsonUtils
import app.ui.ext.gson
import res.R

object UpgradeManager {
    // 用户端
    private const val userAppId = "YOUR_BUGLY_USER_APP_ID"

    // 老师端
    private const val teacherAppId = "YOUR_BUGLY_TEACHER_APP_ID"

    /**
     * Evaluated once, when the object is first used, so a later change to role does not alter it;
     * CrashReporter reads this value too.
     */
    val appId = if (role == UserRole.TEACHER) teacherAppId else userAppId

    fun checkUpgrade() {
        Beta.checkUpgrade()
    }

    fun initBugly(context: Context) {
        Bugly.init(context, appId, false)
    }

    fun getUpgradeInfo(): UpgradeInfoBean? {
        val upgradeInfo: UpgradeInfo = Beta.getUpgradeInfo() ?: return null
        // Converts by a JSON round trip; the result is null when there is no upgrade info or
        // serialization yields null.
        val json = JsonUtils.toJson(upgradeInfo) ?: return null
        return gson.fromJson(json, UpgradeInfoBean::class.java)
    }

    fun configureBeta() {
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog
        // 3000 ms delay before Beta initializes.
        Beta.initDelay = 3000
        Beta.tipsDialogLayoutId = R.layout.tips_dialog
        Beta.autoInit = true
        Beta.autoCheckUpgrade = false
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = false
        Bugly.enable = true
        // 60 * 1000 ms, so one minute between upgrade checks.
        Beta.upgradeCheckPeriod = 60 * 1000L
        Beta.upgradeStateListener = object : UpgradeStateListener {
            override fun onUpgradeSuccess(flag: Boolean) {}

            override fun onUpgradeFailed(flag: Boolean) {}

            override fun onUpgrading(flag: Boolean) {}

            override fun onDownloadCompleted(flag: Boolean) {}

            override fun onUpgradeNoVersion(flag: Boolean) {}
        }
    }
}
