/*
 * Runs app-wide setup when the process starts. attachBaseContext runs before onCreate, so the
 * toast helper is ready before any other step. onCreate then starts logging and sets text sizing
 * to ignore the system font scale. It also installs a global handler for RxJava errors that have
 * no subscriber to receive them, sets up the player and activity tracking, and ends with the SDKs
 * and UI plugins in that order. ErrorLogger sends those RxJava errors to xlog. ActivityTracker
 * copies every activity's lifecycle into ActivityStack.
 */
package com.fentetia.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.common.ActivityLifecycleListener
import app.network.ApiClient
import app.router.H5Router
import app.router.Routers
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.functions.Consumer
import app.util.ActivityStack
import app.util.CrashReporter
import app.util.Logger
import app.util.PlayerSetup
import app.util.UpgradeManager
import app.util.X5Initializer
import me.jessyan.autosize.AutoSizeConfig
import app.ui.ext.ToastHelper
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * Application entry point — initialises the app's subsystems.
 */
open class BaseApp : Application() {

    // ----------------------------------------------------------------------
    // Initialization steps
    // ----------------------------------------------------------------------

    override fun onCreate() {
        super.onCreate()
        // Logger starts first, before any other setup step.
        Logger.init(this)

        val configInstance = AutoSizeConfig.getInstance()
        configInstance.setExcludeFontScale(true)

        // RxJava global error handler
        RxJavaPlugins.setErrorHandler(ErrorLogger.instance)

        PlayerSetup.initPlayer()

        // Register lifecycle tracker
        registerLifecycle()

        initSdks()

        initPlugins()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // base is force-unwrapped, so a null context throws here.
        ToastHelper.init(base!!)
    }

    private fun initSdks() {
        ApiClient.ApiClientBuilder().build().initRetrofit()
        // This assigns the shared Routers value, so code that reads it later gets this H5Router.
        Routers = H5Router()
        UpgradeManager.configureBeta()
        CrashReporter.initCrashReport()
    }

    private fun initPlugins() {
        X5Initializer.initTbsSettings(this)
        // The refresh layouts declare no header or footer: without one, autoRefresh and load-more never call their listeners.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> RefreshHeaderWrapper(ProgressBar(c)) }
        // The footer's setNoMoreData returns true, which reports the no-more-data state as handled
        // by the footer itself.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ -> object : RefreshFooterWrapper(ProgressBar(c)) { override fun setNoMoreData(noMoreData: Boolean) = true } }
    }

    private fun registerLifecycle() {
        // One tracker is registered for the whole app, so every activity created after this point
        // reaches ActivityStack.
        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    // ----------------------------------------------------------------------
    // RxJava global error logger
    // ----------------------------------------------------------------------

    class ErrorLogger : Consumer<Throwable> {
        /**
         * This single shared instance is the one installed through RxJavaPlugins.setErrorHandler.
         */
        companion object { val instance = ErrorLogger() }

        override fun accept(throwable: Throwable) {
            // It logs the cause, not the throwable itself. RxJava wraps errors without a
            // subscriber in UndeliverableException, whose cause is the original error.
            throwable?.let { Log.printErrStackTrace("RxJava", it.cause, "") }
        }
    }

    // ----------------------------------------------------------------------
    // Activity lifecycle tracker (delegates to ActivityStack)
    // ----------------------------------------------------------------------

    class ActivityTracker : ActivityLifecycleListener() {
        /**
         * Activities are pushed on creation and removed on destruction, so the stack holds only
         * those that are not yet destroyed.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.instance.pushActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.instance.removeActivity(activity)
        }

        /**
         * The started callback passes no activity, while the stopped callback passes the one that
         * stopped.
         */
        override fun onActivityStarted(activity: Activity) {
            ActivityStack.instance.onActivityStarted()
        }

        override fun onActivityStopped(activity: Activity) {
            ActivityStack.instance.onActivityStopped(activity)
        }
    }
}
