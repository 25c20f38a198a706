// Stand-in for PanelSwitchHelper's ContentScrollMeasurer: how far a content view scrolls when a panel opens.
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
