package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: initialize() runs once on creation; the status bar set-up runs
 * each time the view is created.
 */
abstract class BaseFragment : Fragment() {

    open fun initialize() {}

    open fun initImmersionBar() {}

    open fun initStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists. View work belongs in onViewCreated.
        initialize()
    }

    /**
     * Runs again each time the view is recreated, so each new view gets the status bar set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initStatusBar()
    }
}
