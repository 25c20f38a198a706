/*
 * Screen that hosts HomeTeacherFragment in R.id.container under a toolbar titled with all_teacher,
 * with a back button that finishes the activity.
 */
package com.fentetia.xbx.pager.teacher

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ActivityPagerBinding
import app.ui.ext.addFragment
import home.HomeTeacherFragment

class AllTeacherActivity : BaseVBActivity<ActivityPagerBinding>() {

    override fun createBinding(): ActivityPagerBinding =
        ActivityPagerBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        // Both arguments are null, because this activity has no extras of its own to forward to
        // the fragment.
        addFragment(R.id.container) { HomeTeacherFragment.getInstance(null, null) }
        binding.toolbar.tvTitle.text = getString(R.string.all_teacher)
    }

    companion object {
        /**
         * Starts the activity with an intent that carries no extras.
         */
        fun launcher(context: Context) {
            context.startActivity(Intent(context, AllTeacherActivity::class.java))
        }
    }
}
