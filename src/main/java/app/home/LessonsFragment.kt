/*
 * Hosts a web page for the class course URL inside a child web-bridge fragment, placed under a
 * status-bar spacer with dark icons. initViews adds the child into R.id.container and keeps a
 * reference to it. loadInitialData initialises the X5 web engine with the application context, and
 * refreshFragment forwards refresh requests to the child.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.BindingViewFragment
import app.h5.CoursePageUrls
import app.ui.binding.FragmentLessonsBinding
import app.ui.ext.AppContext
import app.ui.ext.addFragment as addChildFragment
import app.util.X5Initializer
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.xbx.R
import app.web.bridge.WebBridgeFragment as H5CallFragment

class LessonsFragment : BindingViewFragment<FragmentLessonsBinding>() {

    companion object {
        const val TAG = "LessonsFragment"
        fun newInstance(): LessonsFragment {
            return LessonsFragment()
        }
    }
    /**
     * Assigned in initViews. The catch in refreshFragment swallows both an uninitialised access
     * and any exception thrown by the child's refresh.
     */
    private lateinit var fragment: H5CallFragment

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true).init()
    }
    override fun loadInitialData() {
        X5Initializer.initX5(AppContext.requireAppContext())
    }

    override fun refreshFragment() {
        try {
            fragment.refresh()
        } catch (e: Exception) {}
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLessonsBinding {
        return FragmentLessonsBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The cast assumes the container holds a WebBridgeFragment; any other fragment there would
        // make it throw.
        fragment = addChildFragment(R.id.container, H5FragmentSupplier) as H5CallFragment

    }

    private object H5FragmentSupplier : () -> Fragment {
        override fun invoke(): Fragment {
            return H5CallFragment.newInstance(CoursePageUrls.attendClassUrl)
        }
    }
}
