// Stand-in for DslTabLayout's ViewPagerDelegate: how a DslTabLayout drives the pager it is linked to.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
