package app.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

interface ViewLifecycleHooks {

    fun setupListeners() {}

    fun loadInitialData() {}

    /**
     * True if any direct child reports loading; children that do not implement ChildLoadingAware
     * count as idle.
     */
    fun isAnyChildLoading(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.fragments.any { it is ChildLoadingAware && it.isLoading() }
    }

    fun initViews() {}

    // Runs the setup steps in a fixed order once the view exists
    fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Views must exist before data loads, and listeners are attached last so no callback fires
        // on half-built views.
        initViews()
        loadInitialData()
        setupListeners()
    }
}
