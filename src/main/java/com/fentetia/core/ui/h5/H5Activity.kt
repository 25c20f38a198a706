/*
 * Hosts an H5Fragment that loads the URL passed in the extra_url intent extra. open sends the URL
 * as given, while openWithBaseUrl prefixes a base URL chosen by the current account role.
 */
package com.fentetia.core.ui.h5

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import databinding.ActivityH5Binding
import com.fentetia.core.base.BaseVBActivity
import h5.H5Fragment
import h5.ParentUrlProvider
import h5.UrlProvider
import account.Account
import account.Role
import fragments.FragmentLoader
import res.R

class H5Activity : BaseVBActivity<ActivityH5Binding>() {
    companion object {
        fun open(context: Context, url: String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("extra_url", url)
            context.startActivity(intent)
        }

        fun openWithBaseUrl(context: Context, url: String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(
                "extra_url",
                (if (Account.role == Role.PARENTS) ParentUrlProvider.url() else UrlProvider.Default.url()) + url
            )
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ActivityH5Binding = ActivityH5Binding.inflate(layoutInflater)

    override fun setupFragment() {
        val fragment: Fragment =
            FragmentLoader.load(this, R.id.fragment_container) { H5Fragment.newInstance(intent.getStringExtra("extra_url") ?: "") }
        fragment as H5Fragment
    }

    override fun initData() {
    }

}
