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
            OrderListFragment.newInstance(100),
            OrderListFragment.newInstance(0),
            OrderListFragment.newInstance(1),
            OrderListFragment.newInstance(-2),
        )
        // createFragment hands back these pre-built instances rather than new ones, so each
        // position always maps to the same fragment object.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pager.size
            }

            override fun createFragment(position: Int): Fragment {
                return pager[position]
            }
        }
        // The adapter is set before binding, so the indicator can read the page count.
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout)
    }
}
