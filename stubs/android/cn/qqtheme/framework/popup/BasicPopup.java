// Stand-in for AndroidPicker's BasicPopup: owns the dialog (created at once, so getWindow() works before
// show()).
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;

public abstract class BasicPopup {
    protected final Activity activity;
    protected final AlertDialog dialog;

    protected BasicPopup(Activity activity) {
        this.activity = activity;
        this.dialog = createDialog(activity);
    }

    protected AlertDialog createDialog(Activity activity) { return new AlertDialog.Builder(activity).create(); }

    public Window getWindow() { return dialog.getWindow(); }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
