/*
 * Hosts two swipeable tabs, followed users and collections, inside a ViewPager2 whose
 * FragmentStateAdapter pulls fragments from the pages factory list, then binds the tab layout to
 * the pager.
 */
package com.fentetia.xbx.pager.user

import android.content.Context
import android.content.Intent
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.ui.binding.ConcernsActivityBinding as ActivityConcernsBinding
import app.social.CollectionsFragment
import app.social.FollowingFragment

class ConcernsActivity : BaseVBActivity<ActivityConcernsBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConcernsActivity::class.java))
        }
    }

    override fun createBinding(): ActivityConcernsBinding {
        return ActivityConcernsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.my_following)
        binding.toolbar.ivBack.setOnClickListener { finish() }

        // The adapter builds a new fragment each time it asks for a page. Pages run in this
        // order: following first, then collections.
        val pages = listOf(
            { FollowingFragment.create() },
            { CollectionsFragment.create() }
        )

        // The item count follows the size of pages, two here, and createFragment invokes the
        // factory at that index, so position 1 yields a fresh CollectionsFragment. Adding a tab
        // means adding a factory in matching tab order.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }

        com.angcyo.tablayout.delegate2.ViewPager2Delegate.install(binding.viewPager, binding.tabLayout)
    }
}
