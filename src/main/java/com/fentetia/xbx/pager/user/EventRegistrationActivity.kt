/*
 * Screen for event registration that places a FeedFragment into the container view and titles the
 * toolbar, while the back icon closes the activity.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ActivityEventRegistrationBinding
import app.ui.ext.AppContext
import app.ui.ext.addFragment
import app.social.FeedFragment

class EventRegistrationActivity : BaseVBActivity<ActivityEventRegistrationBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EventRegistrationActivity::class.java))
        }
    }

    override fun createBinding(): ActivityEventRegistrationBinding {
        return ActivityEventRegistrationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The fragment is supplied through a factory lambda rather than an instance, and the title
        // is read through AppContext instead of the activity's own resources.
        addFragment(R.id.container) {
            FeedFragment.create()
        }
        binding.toolbar.tvTitle.setText(AppContext.getString(R.string.event_registration_title))
    }

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }
}
