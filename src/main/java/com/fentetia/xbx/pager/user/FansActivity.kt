/*
 * Fans screen that only inflates its binding and titles the toolbar with R.string.fans; unlike its
 * sibling screens, it sets no back-button listener and loads no data here.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ActivityFansBinding

class FansActivity : BaseVBActivity<ActivityFansBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FansActivity::class.java))
        }
    }

    override fun createBinding(): ActivityFansBinding {
        return ActivityFansBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.fans)
    }
}
