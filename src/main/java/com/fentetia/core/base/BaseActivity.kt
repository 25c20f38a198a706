package com.fentetia.core.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.core.R
import app.fragment.ViewLifecycleHooks

abstract class BaseActivity : AppCompatActivity(), ViewLifecycleHooks {

    lateinit var context: Context

    /**
     * Configure immersive status-bar with sensible defaults.
     * Override to customise colour / dark-font flag per screen.
     */
    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.status_bar)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onBackPressed() {
        // Back is ignored while any child fragment reports loading.
        if (isAnyChildLoading(supportFragmentManager)) return
        super.onBackPressed()
    }

    /**
     * Standard Activity draw flow:
     * context → contentView → statusBar → initViews → loadInitialData → setupListeners
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the content view must exist before the status bar and views are set up,
        // and initViews runs before data loading and listeners.
        super.onCreate(savedInstanceState)
        context = this
        // For BaseVBActivity this is also where binding gets assigned, so binding is unusable
        // before this line.
        setContentView(createContentView())

        initStatusBar()
        initViews()
        loadInitialData()
        setupListeners()
    }

    // ── Abstract contract for subclasses ──

    /** Returns the root view to pass to [setContentView]. */
    abstract fun createContentView(): View
}
