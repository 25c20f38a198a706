/*
 * Shows a full-screen onboarding carousel of three GuideFragment pages in a ViewPager2, with an
 * indicator kept in step with the pager. initViews sets the adapter, sets up the indicator for
 * three pages starting at position 0, and forwards every page-change callback to the indicator.
 * Launcher.start opens the screen from any Context.
 */
package com.fentetia.xbx.pager.main

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.GuideBinding as ActivityGuideBinding
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.R
import app.home.GuideFragment
import app.ui.ext.color
import app.ui.ext.fullScreen as fullScreen2
/**
 *  @Description : 引导页
 */
class GuideActivity : BaseVBActivity<ActivityGuideBinding>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun initStatusBar() {
        fullScreen2()
    }

    override fun createBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.viewPager.adapter = GuideFragmentAdapter()
        binding.indicator.setIndicatorColor(color(R.color.gudie_indicator))
        // The count 3 must match pages.size in the adapter; otherwise the indicator and the pager
        // show different page counts.
        binding.indicator.initIndicatorCount(3, 0)
        binding.indicator.setIndicatorStyle(1)
        // Scroll, selection and state events are all relayed unchanged, so the indicator follows
        // the finger during a swipe and not only when a page settles.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Built on this activity, so the adapter uses its FragmentManager and lifecycle to keep page
     * fragments.
     */
    inner class GuideFragmentAdapter : FragmentStateAdapter(this@GuideActivity) {

        /**
         * The guide page of each position; createFragment builds a new fragment for it each time.
         */
        private val pages = listOf(
            0,
            1,
            2,
        )

        /**
         * The size of pages, 3, sets how many positions ViewPager2 offers.
         */
        override fun getItemCount(): Int {
            return pages.size
        }

        override fun createFragment(position: Int): Fragment {
            // position indexes pages directly, so position 1 yields GuideFragment.newInstance(1);
            // valid positions run from 0 to getItemCount minus one.
            return GuideFragment.newInstance(pages[position])
        }
    }
}
