/*
 * Following screen that inflates its binding and sets the toolbar title to R.string.following; it
 * registers no listeners and fetches nothing, so nothing beyond the layout and title is set up in
 * this class.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.FollowingBinding as ActivityFollowingBinding

class FollowingActivity : BaseVBActivity<ActivityFollowingBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FollowingActivity::class.java))
        }
    }

    override fun createBinding(): ActivityFollowingBinding {
        return ActivityFollowingBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.following)
    }
}
