package app.base

/**
 * A fragment told when it is shown again after being hidden (the main tabs hide and show their
 * pages). With isAutoEnabled() it refreshes itself then.
 */
abstract class BaseVisibleFragment : BaseFragment() {

    open fun isAutoEnabled(): Boolean = true

    open fun refreshFragment() {}

    open fun onVisible() {
        if (isAutoEnabled()) {
            refreshFragment()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change from hidden to shown counts. The first display does not pass through
        // here.
        if (!hidden) {
            initImmersionBar()
            initStatusBar()
            onVisible()
        }
    }
}
