/*
 * Shows the about page. createBinding inflates its layout, initViews sets the toolbar title from a
 * string resource, and launch starts the activity from any Context with no extras.
 */
package com.fentetia.xbx.pager.settings

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.AboutUsBinding as ActivityAboutUsBinding

class AboutUsActivity : BaseVBActivity<ActivityAboutUsBinding>() {
    override fun createBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.about_as)
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
