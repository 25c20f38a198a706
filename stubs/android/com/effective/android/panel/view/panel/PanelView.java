// Stand-in for PanelSwitchHelper's PanelView: a FrameLayout panel; its trigger view id comes from the
// layout attribute panel_trigger (read by name, e.g. app:panel_trigger="@id/more_trigger").
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    private int triggerViewId = View.NO_ID;

    public PanelView(Context context) { super(context); }

    public PanelView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("panel_trigger".equals(attrs.getAttributeName(i))) triggerViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
    }

    @Override public int getBindingTriggerViewId() { return triggerViewId; }
}
