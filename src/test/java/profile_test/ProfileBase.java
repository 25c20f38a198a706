package profile_test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.AppTest;
import app.Screens;
import app.prefs.UserPrefs;
import app.ui.ext.ToastHelper;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Backend;

/** The steps of the profile screens: the user tab, the pickers, the image pick, the returned results, the toasts. */
abstract class ProfileBase extends AppTest {
    /** The app shows a text again only once its toast view leaves a window, which never happens here. */
    @Before
    public void forgetShownToasts() {
        ToastHelper.INSTANCE.getShownMessages().clear();
    }

    /** AppTest.logIn returns once a token is kept (an earlier test's, too); this waits for the whole login to be kept. */
    public static void logIn() {
        AppTest.logIn();
        Screens.await(() -> !UserPrefs.INSTANCE.getDefaultGradeId().isEmpty());
    }

    /** The text of the last toast, "" when none. */
    static String toast() {
        // Reads the toast's R.id.text view and never resets, so repeated calls return the same
        // toast.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The tabs screen that userTab opened. */
    static MainActivity main;

    /** Logs the parent in, opens the user tab and taps the entry with this id; returns the screen it opens. */
    static <T extends Activity> T fromUserTab(int entry) {
        logIn();
        userTab();
        // Fails with a clear message rather than tapping an entry the account does not show.
        if (!main.findViewById(entry).isShown()) throw new AssertionError("the user tab does not show the entry");
        main.findViewById(entry).performClick();
        return Screens.next();
    }

    /** Opens the tabs screen on the user tab, once the user tab shows the logged-in user. */
    static void userTab() {
        // Each call builds a new tabs screen and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvUser).performClick();
        // The nickname fills only once the user's data has loaded.
        Screens.await(() -> main.findViewById(R.id.tvNickname) != null && !text(main, R.id.tvNickname).isEmpty());
    }

    /** The user as the backend stand-in holds it. */
    static JsonObject user(String name) {
        for (JsonElement u : Backend.state().getAsJsonArray("users")) {
            if (name.equals(u.getAsJsonObject().get("name").getAsString())) return u.getAsJsonObject();
        }
        // No user with this name gives null, which field passes on as null.
        return null;
    }

    static String field(String user, String key) {
        JsonObject u = user(user);
        // A missing key also gives null instead of an exception.
        return u == null || !u.has(key) ? null : u.get(key).getAsString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the work posted by the click run before the next step.
        Screens.idle(100);
    }

    /** Waits for the list picker (SinglePicker stand-in) and taps the row showing text. */
    static void pick(Activity activity, String text) {
        ListView[] list = new ListView[1];
        // The picker's list exists only once its dialog is built, so this waits for both.
        Screens.await(() -> Screens.dialog(activity) != null
                && (list[0] = Screens.find(Screens.dialog(activity).getWindow().getDecorView(), ListView.class)) != null);
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            // Items are compared by String.valueOf, so items of any type match on their shown
            // text.
            if (text.equals(String.valueOf(list[0].getAdapter().getItem(i)))) {
                // No row view is passed; the listener gets position i with id i.
                list[0].performItemClick(null, i, i);
                Screens.idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Sets the date picker (DatePicker stand-in) to this date (month 1-12) and confirms it. */
    static void date(Activity activity, int year, int month, int day) {
        Screens.await(() -> Screens.dialog(activity) instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) Screens.dialog(activity);
        // DatePickerDialog counts months from 0, so month 2 becomes 1, which is February.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
    }

    /** Taps the avatar, answers the gallery with a small PNG, taps the crop screen's crop item and passes its result back. */
    static void pickAvatar(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(gallery, info);
        click(activity, R.id.ivAvatar);
        // The intent the avatar tap started is the gallery pick being answered.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked image is passed on to the crop screen next.
        UCropActivity crop = Screens.next();
        Toolbar bar = crop.findViewById(R.id.toolbar);
        // Waits until the crop item is shown before tapping it.
        Screens.await(() -> bar.getMenu().findItem(R.id.menu_crop).isVisible());
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        Screens.await(crop::isFinishing);
        returnTo(activity, crop);
    }

    /** Passes the result of a finished screen back to the screen that started it. */
    static void returnTo(Activity caller, Activity done) {
        // Robolectric passes no results by itself. The finished screen's intent identifies the
        // request being answered.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Screens.idle(100);
    }

    /** Taps the OK button of the message dialog the activity shows. */
    static void confirm(Activity activity) {
        Dialog dialog = Screens.dialog(activity);
        // tvPositive is the OK button of the app's message dialog.
        dialog.findViewById(R.id.tvPositive).performClick();
        Screens.idle(100);
    }

    /** The row of the list under root that shows text. */
    static View row(ViewGroup list, String text) {
        // Only rows currently laid out are searched; a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }
}
