/*
 * Builds the root view once and reuses it when the view is recreated, detaching it from any old
 * parent first; after creation it runs the ViewLifecycleHooks setup, and it reports loading when
 * any child fragment does.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseVisibleFragment

abstract class ViewFragment : BaseVisibleFragment(), ChildLoadingAware, ViewLifecycleHooks {

    /**
     * Kept across view recreations, so views built on it survive.
     */
    private lateinit var rootView: View

    override fun isLoading(): Boolean = isAnyChildLoading(childFragmentManager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::rootView.isInitialized) {
            rootView = createView(inflater, container)
        } else {
            // A reused view has to leave its old parent before it can be attached again
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun initialize() {
    }
}
