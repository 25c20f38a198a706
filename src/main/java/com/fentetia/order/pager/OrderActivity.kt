/*
 * Order screen that pairs a tab layout with a ViewPager2, where each page holds an
 * OrderListFragment for one status code from a fixed list. start launches it with no extras.
 * initViews sets the title, installs the adapter and then links the tabs to the pager through
 * ViewPager2Delegate.
 */
package com.fentetia.order.pager

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabPagerBinding as ActivityOrderBinding
import com.fentetia.core.base.BaseVBActivity
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import res.R
import ui.fragment.OrderListFragment

class OrderActivity : BaseVBActivity<ActivityOrderBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderActivity::class.java))
        }
    }

    override fun createBinding() = ActivityOrderBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(R.string.title_order)
        // one page per tab
        val pager = mutableListOf(
            100,
            0,
            1,
            -2,
        )
        // createFragment builds a new fragment for the status at each position, so the
        // adapter can recreate pages on its own.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Four pages, one for each listed status.
                return pager.size
            }

            override fun createFragment(position: Int): Fragment {
                // position indexes the status list, so pages follow list order: position 0 gets
                // 100 and position 3 gets -2.
                return OrderListFragment.newInstance(pager[position])
            }
        }
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout)
    }
}
