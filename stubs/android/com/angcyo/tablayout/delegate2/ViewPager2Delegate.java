// Stand-in for DslTabLayout's ViewPager2Delegate: links a ViewPager2 and a DslTabLayout both ways (a page
// change selects the tab; a tab the user selects turns the pager). install() is reachable both as the
// Kotlin-style ViewPager2Delegate.Companion.install(..) and as the static ViewPager2Delegate.install(..).
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {
    public static final Companion Companion = new Companion();

    private final ViewPager2 viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.registerOnPageChangeCallback(this);
        if (dslTabLayout != null) dslTabLayout.setupViewPager(this);
    }

    public static ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        return new ViewPager2Delegate(viewPager, dslTabLayout);
    }

    /** Kotlin resolves ViewPager2Delegate.Companion to this class, so its install is static too. */
    public static final class Companion {
        private Companion() { }

        public static ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
            return ViewPager2Delegate.install(viewPager, dslTabLayout);
        }
    }

    @Override public int onGetCurrentItem() { return viewPager.getCurrentItem(); }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser && !reselect) viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public void onPageSelected(int position) {
        if (dslTabLayout != null) dslTabLayout.onPageSelected(position);
    }
}
