/*
 * Checks the page's share request: share() has the bridge call toShareWeb with the link, title,
 * image and description, asserts that a ShareDialog opened and returns its decor view so labels
 * can be found and tapped. lastShareLog reads the last line logged under XBX-SHARE, whose platform
 * token shows where a tap went. The test taps each of the four targets in turn, reopening the
 * dialog before each one.
 */
package h5_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import app.AppTest;
import app.Screens;
import app.h5.JsBridge;
import app.share.dialog.ShareDialog;
import com.fentetia.xbx.R;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The page shares itself through the share dialog; each target goes to its platform. */
public class WebShareTest extends AppTest {
    /**
     * This link is both shared and expected on the clipboard after "Copy link".
     */
    private static final String URL = "https://apph5.edu-app.example/app-ps/#/news";

    private static View share(JsBridge client) {
        // The arguments are the link, the title, a thumbnail link and a description.
        H5.fromPage(() -> client.toShareWeb(URL, "开学季", "https://apph5.edu-app.example/t.png", "活动介绍"));
        Dialog dialog = Screens.dialog();
        assertTrue(dialog instanceof ShareDialog);
        // The decor view covers the whole sheet, so Screens.texts and H5.tap reach every label.
        return dialog.getWindow().getDecorView();
    }

    /** The platform the share went to, as the share listener logs it. */
    private static String lastShareLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("XBX-SHARE");
        // An empty string when nothing was logged, so the contains checks fail with a message
        // instead of throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eachShareTargetGoesWhereItsLabelSays() {
        Context app = RuntimeEnvironment.getApplication();
        JsBridge client = H5.client(H5.lessons());
        View sheet = share(client);
        assertTrue(Screens.texts(sheet).containsAll(List.of("WeChat", "Moments", "QQ", "Copy link")));
        H5.tap(sheet, "WeChat");
        // The log names the target as "-->" plus its token and a comma, so the comma keeps a
        // shorter token from matching a longer one.
        assertTrue(lastShareLog(), lastShareLog().contains("-->WEIXIN,"));
        // The app's client is not installed under Robolectric, so the share ends in this toast.
        assertEquals("WeChat client is not installed", H5.toast());
        // The tap closes the share dialog.
        assertFalse(Screens.dialog() instanceof ShareDialog);

        // share(client) is called again for each target, since the previous tap closed the dialog.
        H5.tap(share(client), "Moments");
        assertTrue(lastShareLog(), lastShareLog().contains("-->WEIXIN_CIRCLE,"));
        H5.tap(share(client), "QQ");
        assertTrue(lastShareLog(), lastShareLog().contains("-->QQ,"));
        H5.tap(share(client), "Copy link");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the page link in the first item of the primary clip and shows a toast.
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.share_link_copied), H5.toast());
    }
}
