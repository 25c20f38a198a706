/*
 * Screen that hosts TeacherListFragment in R.id.container under a toolbar titled with all_videos,
 * with a back button that finishes the activity.
 */
package com.fentetia.xbx.pager.teacher

import android.content.Context
import android.content.Intent
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.teacher2.TeacherListFragment
import app.ui.binding.ActivityPagerBinding
import app.ui.ext.addFragment

class AllCourseListActivity : BaseVBActivity<ActivityPagerBinding>() {

    override fun createBinding(): ActivityPagerBinding =
        ActivityPagerBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        // The fragment is supplied by a factory lambda, so the container's content comes from
        // TeacherListFragment.create().
        addFragment(R.id.container) { TeacherListFragment.create() }
        // The title is set after the fragment is added, using the all_videos string.
        binding.toolbar.tvTitle.text = getString(R.string.all_videos)
    }

    companion object {
        /**
         * A plain intent with no extras is used, so nothing from the caller reaches the hosted
         * fragment.
         */
        fun launcher(context: Context) {
            context.startActivity(Intent(context, AllCourseListActivity::class.java))
        }
    }
}
