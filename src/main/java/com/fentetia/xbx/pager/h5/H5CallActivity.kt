/*
 * Opens a web page inside a hosted fragment. Callers pass either a full URL to start, or a
 * relative path to startWithBaseUrl, which puts a role-dependent base URL in front of it. Either
 * way the URL travels as an intent extra, and initViews passes it to the fragment.
 */
package com.fentetia.xbx.pager.h5

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.util.role
import app.util.UserRole
import app.ui.ext.addFragment
import h5binding.ActivityH5Binding
import app.h5.AppPageUrls
import app.h5.CoursePageUrls
import app.web.bridge.WebBridgeFragment as H5CallFragment

/**
 * 跟h5调转页面的页面
 */
class H5CallActivity : BaseVBActivity<ActivityH5Binding>() {

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, H5CallActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }

        fun startWithBaseUrl(context: Context, url: String) {
            // The USER role gets the course base and any other role gets the app base. For
            // example, "a/b" becomes CoursePageUrls.baseUrl + "a/b", joined with no separator, so
            // the slash must come from the base or the path.
            val baseUrl = if (role == UserRole.USER) {
                CoursePageUrls.baseUrl
            } else {
                AppPageUrls.baseUrl
            }
            val intent = Intent(context, H5CallActivity::class.java)
            intent.putExtra(EXTRA_URL, baseUrl + url)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityH5Binding.inflate(layoutInflater)

    override fun initViews() {
        val webFragment = addFragment(R.id.container) {
            // A missing extra becomes an empty string, so newInstance never receives null.
            H5CallFragment.newInstance(intent.getStringExtra(EXTRA_URL).orEmpty())
        } as H5CallFragment
    }
}
