/*
 * Sets up Bugly crash reporting and forwards caught exceptions and the user id to CrashReport;
 * initCrashReport builds the upload strategy and starts the library.
 */
package app.util

import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import common.ProcessUtils
import app.ui.ext.AppContext

object CrashReporter {

    fun reportException(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    fun setReportUserId(userId: String) {
        CrashReport.setUserId(userId)
    }

    fun initCrashReport() {
        val packageName = AppContext.requireAppContext().packageName
        val processName = ProcessUtils.getProcessName(android.os.Process.myPid())
        //设置后，可以配置需要上传日志进程的规则，此处只上报主进程日志
        val strategy = CrashReport.UserStrategy(AppContext.requireAppContext())
        // Logs upload only from the main process: a name equal to the package name, or a name that
        // cannot be found.
        strategy.setUploadProcess(processName == null || processName == packageName)

        // Picked by role once, when UpgradeManager is first used.
        val appId = UpgradeManager.appId
        // 初始化Bugly异常捕获服务
        Bugly.init(AppContext.requireAppContext(), appId, false, strategy)

        CrashReport.setIsDevelopmentDevice(AppContext.requireAppContext(), false)
    }
}
