package com.fentetia.core.base

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    /** Inflate the [VB] viewBinding here. Called automatically in [createContentView]. */
    abstract fun createBinding(): VB

    /** Returns the root view from the inflated [binding]. */
    override fun createContentView(): View {
        // Assigns binding as a side effect; subclasses may use binding only after setContentView
        // in BaseActivity.onCreate.
        binding = createBinding()
        return binding.root
    }
}
