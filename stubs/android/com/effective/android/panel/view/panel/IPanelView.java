// Stand-in for PanelSwitchHelper's IPanelView: a panel opened by the view whose id it is bound to.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
