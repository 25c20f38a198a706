package login_test;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import app.Screens;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the login tests: typing, reading and the code login screen with its form filled. */
final class Ui {
    private Ui() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idle so that text watchers and posted work run before the next step.
        Screens.idle(50);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle(100);
    }

    /** Clicks a button again after its 500 ms click throttle has passed. */
    static void again(Activity activity, int id) {
        try {
            // 550 ms leaves a 50 ms margin over the 500 ms throttle.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of clicking too early.
            throw new AssertionError(e);
        }
        click(activity, id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code login screen as the app opens it, with the number typed and the privacy box as given. */
    static LoginByCodeActivity codeLogin(String mobile, boolean consent) {
        LoginByCodeActivity login = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        type(login, R.id.etPhone, mobile);
        ((CheckBox) login.findViewById(R.id.cbPrivacy)).setChecked(consent);
        return login;
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        // This is null when no toast has been shown yet or the toast has no view.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? null : ((TextView) view.findViewById(R.id.text)).getText().toString();
    }
}
