// Stand-in for AndroidPicker's ConfirmPopup: a popup with cancel/submit buttons. The button colours and
// sizes are applied to the dialog's buttons; the top-bar and title setters have nothing to style in the
// plain dialog and only keep the caller's chain.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

public abstract class ConfirmPopup extends BasicPopup {
    private int cancelTextColor, cancelTextSize, submitTextColor, submitTextSize;

    protected ConfirmPopup(Activity activity) { super(activity); }

    public void setTopPadding(int px) { }
    public void setTopBackgroundColor(int color) { }
    public void setTopHeight(int dp) { }
    public void setTopLineColor(int color) { }
    public void setTopLineHeight(int dp) { }
    public void setPressedTextColor(int color) { }
    public void setTitleTextColor(int color) { }
    public void setTitleTextSize(int sp) { }
    public void setCancelTextColor(int color) { cancelTextColor = color; }
    public void setCancelTextSize(int sp) { cancelTextSize = sp; }
    public void setSubmitTextColor(int color) { submitTextColor = color; }
    public void setSubmitTextSize(int sp) { submitTextSize = sp; }

    @Override
    public void show() {
        super.show();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelTextColor, cancelTextSize);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitTextColor, submitTextSize);
    }

    private static void style(Button button, int color, int sp) {
        if (button == null) return;
        if (color != 0) button.setTextColor(color);
        if (sp > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
