package app.router

import android.content.Context
import androidx.fragment.app.Fragment
import app.web.bridge.WebBridgeFragment
import com.fentetia.xbx.pager.h5.H5CallActivity

/**
 * The app's Router: a url opens in H5CallActivity, or embeds as the bridge-enabled web fragment.
 * Assigned to [Routers] when the app starts.
 */
class H5Router : Router {
    override fun createFragment(url: String): Fragment = WebBridgeFragment.newInstance(url)

    /**
     * The url goes to H5CallActivity.start as given. ActivityJumper sends relative urls through
     * startWithBaseUrl instead.
     */
    override fun navigate(context: Context, url: String) = H5CallActivity.start(context, url)
}
