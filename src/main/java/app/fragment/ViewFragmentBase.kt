/*
 * Over BaseFragment, builds the root view once and hands the same view back on later onCreateView
 * calls after detaching it; onViewCreated then runs the ViewLifecycleHooks setup steps.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment

abstract class ViewFragmentBase : BaseFragment(), ChildLoadingAware, ViewLifecycleHooks {

    private lateinit var rootView: View

    /**
     * True when any child fragment reports loading; this fragment's own requests are not counted.
     */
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

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    override fun initialize() {
    }
}
