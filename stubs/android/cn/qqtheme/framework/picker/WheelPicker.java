// Stand-in for AndroidPicker's WheelPicker: the item text colour and divider style shared by the pickers
// (the stand-ins show lists and date dialogs, so the wheel-only options keep the caller's chain only).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker extends ConfirmPopup {
    protected int textColor;
    protected WheelView.DividerConfig dividerConfig;

    protected WheelPicker(Activity activity) { super(activity); }

    public void setCycleDisable(boolean cycleDisable) { }
    public void setUseWeight(boolean useWeight) { }
    public void setLabelTextColor(int color) { }
    public void setTextColor(int color) { textColor = color; }
    public void setDividerConfig(WheelView.DividerConfig config) { dividerConfig = config; }
}
