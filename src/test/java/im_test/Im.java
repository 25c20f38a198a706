package im_test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.fentetia.xbx.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.prefs.AppLocalStatus;
import app.teacher.UserApi;
import app.util.ActivityStack;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import usersign.TxUserSign;

/** IM test helpers: the logged-in tabs, a second IM user, the IM service's view of a conversation. */
final class Im {
    static final String ME = "10001";

    private Im() {
    }

    /** Logs the seeded parent in, starts the app up to the tabs, logged in to IM, and empties the IM inbox. */
    static MainActivity main() {
        login();
        return tabs();
    }

    /** Logs the seeded parent in (past consent and guide). */
    static void login() {
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        boolean[] done = {false};
        new UserApi().parentLogin(AppTest.PARENT_MOBILE, AppTest.PARENT_PASSWORD).subscribe(user -> done[0] = true);
        Screens.await(() -> done[0]);
    }

    /** A fresh app process: no activity alive or started (Robolectric never ends earlier tests' activities). */
    static void coldStart() throws ReflectiveOperationException {
        java.lang.reflect.Field count = ActivityStack.class.getDeclaredField("startedCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        java.lang.reflect.Field list = ActivityStack.class.getDeclaredField("activities");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    /** Starts the app (splash, banner) up to the tabs and waits for their IM login; empties the IM inbox. */
    static MainActivity tabs() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.next();
        MainActivity main = Screens.next();
        Screens.await(() -> ME.equals(V2TIMManager.getInstance().getLoginUser()));
        for (V2TIMConversation c : conversations()) {
            V2TIMManager.getConversationManager().deleteConversation(c.getConversationID(), null);
        }
        Screens.idle(200);
        return main;
    }

    /** Plays another IM user: logs the app's user out of IM, runs act as that user, logs the app's user back in. */
    static void as(String user, Runnable act) {
        V2TIMManager im = V2TIMManager.getInstance();
        String back = im.getLoginUser();
        im.login(user, "sig-" + user, null);
        act.run();
        Screens.idle(100);
        if (back != null) {
            im.login(back, TxUserSign.INSTANCE.getUserSign(), null);
        }
        Screens.idle(300);
    }

    /** user (named nickname) sends these texts to the app's user. */
    static void send(String user, String nickname, String... texts) {
        as(user, () -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(nickname);
            V2TIMManager.getInstance().setSelfInfo(info, null);
            for (String text : texts) {
                sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), ME);
            }
        });
    }

    /** user sends a custom message (JSON) to the app's user. */
    static void sendCustom(String user, String json) {
        as(user, () -> sendMessage(V2TIMManager.getMessageManager().createCustomMessage(json.getBytes()), ME));
    }

    static void sendMessage(V2TIMMessage m, String to) {
        V2TIMManager.getMessageManager().sendMessage(m, to, null, 0, false, null, null);
    }

    /** The logged-in user's conversations, as the IM service holds them. */
    static List<V2TIMConversation> conversations() {
        List<V2TIMConversation> out = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, value(r -> out.addAll(r.getConversationList())));
        Screens.idle(50);
        return out;
    }

    /** The logged-in user's messages with peer, newest first. */
    static List<V2TIMMessage> history(String peer) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, value(out::addAll));
        Screens.idle(50);
        return out;
    }

    static <T> V2TIMValueCallback<T> value(Consumer<T> sink) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                sink.accept(t);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        };
    }

    /** The rows of the list (all laid out), in order. */
    static List<View> rows(RecyclerView list) {
        Screens.idle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The texts of each row. */
    static List<List<String>> texts(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(Screens.texts(row));
        }
        return out;
    }

    /** The first row showing text. */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (Screens.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The chat tab's list of conversations. */
    static RecyclerView chatList(MainActivity main) {
        main.findViewById(R.id.tvChat).performClick();
        Screens.idle(300);
        return main.findViewById(R.id.recycler_view);
    }

    /** The text of the last toast (the app's toasts show a view with R.id.text). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? ((TextView) t.getView().findViewById(R.id.text)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog of this activity with this text (earlier tests' activities may show theirs too). */
    static android.app.Dialog dialog(Activity owner, String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getContext() instanceof android.content.ContextWrapper w && w.getBaseContext() == owner
                    && Screens.texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The user picks the image file in the gallery that the activity opened. */
    static void pickImage(Activity activity, File image) {
        pickImage(activity, Uri.fromFile(image));
    }

    /** The user picks the image that the gallery gives as this uri. */
    static void pickImage(Activity activity, Uri image) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (pick == null) {
            throw new AssertionError("no gallery opened");
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        Screens.idle(200);
    }

    /** Grants the storage permissions and makes a gallery app answer the image pick; returns a PNG to pick. */
    static File gallery() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), info);
        File png = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
