package order_test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.auth.LocalUserInfo;
import app.h5.JsBridge;
import app.ui.ext.ToastHelper;
import com.alipay.sdk.app.PayTask;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.order.pager.OrderActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Backend;
import usersign.TxUserSign;

/** Base of the order tests: the way to the orders, their rows, the pay page's bridge, the chat's course card, toasts. */
abstract class Shop extends AppTest {

    @Before
    public void forgetToasts() {
        // Drops a toast left from an earlier test, so awaitToast sees only new ones.
        toast();
    }

    @After
    public void resetPayAnswerAndClock() {
        // The forced Alipay answer is static and would carry into the next test.
        PayTask.setResultForTest(null);
        // Removes any RxJava scheduler or error hooks a test installed.
        RxJavaPlugins.reset();
    }

    /** Logs the seeded parent in and opens the tabs. */
    static MainActivity tabs() {
        logIn();
        // The tabs read the user id, so this waits until the login has stored it.
        Screens.await(() -> !LocalUserInfo.INSTANCE.getUserId().isEmpty());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** "My orders" on the user tab. */
    static OrderActivity orders() {
        MainActivity main = tabs();
        main.findViewById(R.id.tvUser).performClick();
        // Lets the user tab show before its "My orders" entry is tapped.
        Screens.idle(100);
        main.findViewById(R.id.tvMyOrder).performClick();
        return Screens.next();
    }

    /** Shows the tab (0 all, 1 unpaid, 2 paid, 3 cancelled) and returns its list once loaded. */
    static RecyclerView tab(OrderActivity orders, int tab) {
        ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
        // A one-element array lets the lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        // Waits for both the page's view and at least one row. An empty tab never meets this.
        Screens.await(() -> (list[0] = list(orders, tab)) != null && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }

    private static RecyclerView list(OrderActivity orders, int tab) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which here is the
        // tab position.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 binds the rows that fit. A position outside
        // that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The object a screen's web page reaches as window.client. */
    static JsBridge client(Activity screen) {
        // The web page lives in the fragment in R.id.container. Its WebView exposes the bridge
        // under the name "client".
        View page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container).getView();
        return (JsBridge) shadowOf(Screens.find(page, WebView.class)).getJavascriptInterface("client");
    }

    /** Teacher t1 sends the parent a card of package pk3 awaiting payment; the parent opens that chat from the chat tab. */
    static ConversationActivity chatWithCourseCard() {
        MainActivity main = tabs();
        // The app must have logged the parent (10001) into IM before the switch to the teacher, or
        // the later login back would race it.
        Screens.await(() -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
        // The card has to come from teacher t1, so IM is briefly logged in as t1 to send it.
        V2TIMManager.getInstance().login("t1", "sig-t1", null);
        // The card names package pk3 and the parent 10001 as its receiver.
        String card = "{\"type\":\"1\",\"data\":{\"type\":\"2\",\"packageId\":\"pk3\",\"name\":\"语文阅读（6个月）\","
                + "\"serviceCycle\":6,\"packagePrice\":599900,\"toUserNormalId\":\"10001\"}}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(card.getBytes()),
                "10001", null, 0, false, null, null);
        Screens.idle(100);
        // Logs IM back in as the parent so the chat tab lists the new conversation.
        V2TIMManager.getInstance().login("10001", TxUserSign.INSTANCE.getUserSign(), null);
        Screens.idle(100);
        main.findViewById(R.id.tvChat).performClick();
        Screens.idle(200);
        // The conversation with t1, holding the new card, is the top row.
        row(main.findViewById(R.id.recycler_view), 0).performClick();
        ConversationActivity chat = Screens.next();
        Screens.await(() -> chat.findViewById(R.id.tv_operator) != null);
        return chat;
    }

    /** The text of the toast shown since the last call, or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Resetting both stores means the next call sees only later toasts. ToastHelper's list is
        // cleared so the same text can be shown again.
        ShadowToast.reset();
        ToastHelper.INSTANCE.getShownMessages().clear();
        // Joins every text in the toast's view with spaces.
        return toast == null ? null : String.join(" ", Screens.texts(toast.getView()));
    }

    /** Waits for a toast and returns its text. */
    static String awaitToast() {
        Screens.await(() -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    /** The screen the app started last, not waiting for one; null when none. */
    static Intent started() {
        // Robolectric removes the intent it returns, so a second call gives the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts a screen shows. */
    static java.util.List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** The order with this trade number as the backend stand-in holds it. */
    static JsonObject order(String outTradeNo) {
        for (JsonElement o : Backend.state().getAsJsonArray("orders")) {
            if (outTradeNo.equals(o.getAsJsonObject().get("outTradeNo").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        // A missing order fails the test rather than returning null.
        throw new AssertionError("no order " + outTradeNo);
    }

    /** Taps the add tile of the evaluation's pictures and picks a new picture in the gallery. */
    static void addPicture(FragmentActivity screen) throws IOException {
        // Granting storage up front keeps a permission prompt out of the way of the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registers a gallery activity, so the app's ACTION_PICK intent resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        RecyclerView pictures = screen.findViewById(R.id.recycler_view);
        // The add tile is the last item of the pictures.
        row(pictures, pictures.getAdapter().getItemCount() - 1).performClick();
        Screens.idle(100);
        File file = File.createTempFile("picture", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick;
        // Other screens may be started before the pick, so intents are skipped until the
        // ACTION_PICK one. This fails with NullPointerException when none was started.
        do {
            pick = shadowOf(screen).getNextStartedActivity();
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        // Answers the pick with the PNG's file Uri as the chosen picture.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.idle(100);
    }
}
