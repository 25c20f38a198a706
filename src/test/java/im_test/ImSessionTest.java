package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.AppTest;
import app.Screens;
import app.live2.LiveInfoRepository;
import app.prefs.AppLocalStatus;
import com.fentetia.live.pager.LiveCourseRoomPlayActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import im.login.ImManager;
import org.junit.Test;
import usersign.TxUserSign;

/** The IM session of the logged-in tabs. */
public class ImSessionTest extends AppTest {

    /** The tabs log in to IM as the logged-in user (with the signature from the login) and badge unread messages. */
    @Test
    public void theTabsLogInToImAndBadgeUnreadMessages() {
        MainActivity main = Im.main();
        assertEquals(Im.ME, V2TIMManager.getInstance().getLoginUser());
        View badge = main.findViewById(R.id.imUnread);
        // main() empties the inbox, so nothing is unread yet.
        assertNotEquals(View.VISIBLE, badge.getVisibility());

        Im.send("p30", "Peer30", "hello");
        Screens.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** A live class (its group chat) leaves the badge counting. */
    @Test
    public void theBadgeStillCountsAfterALiveClass() {
        MainActivity main = Im.main();
        // The room screen starts once the live info has loaded. Finishing it leaves the class and
        // its group chat.
        new LiveInfoRepository().getLiveInfo("k4").subscribe(room -> LiveCourseRoomPlayActivity.Companion.start(main, room));
        Screens.next().finish();
        Im.send("p30l", "Peer30l", "after class");
        View badge = main.findViewById(R.id.imUnread);
        Screens.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** A signature refused by IM (6017) shows the failure and is renewed from the backend for a second login; the failure is not shown again later. */
    @Test
    public void aRefusedSignatureIsRenewedFromTheBackend() {
        Im.login();
        // With an empty signature, the tabs' first IM login is refused.
        TxUserSign.INSTANCE.setUserSign("");
        MainActivity main = Im.tabs();
        assertEquals(Im.ME, V2TIMManager.getInstance().getLoginUser());
        // The second login used a signature renewed from the backend.
        assertFalse(TxUserSign.INSTANCE.getUserSign().isEmpty());
        // Dismissing the dialog is what keeps the failure from being shown again.
        Screens.clickText(Im.dialog(main, "Messaging login failed").getWindow().getDecorView(), "OK");

        MainActivity again = Im.tabs();
        assertNull("the past failure is not shown again", Im.dialog(again, "Messaging login failed"));
    }

    /** Kicked offline: the dialog's OK logs the user out to the login screen and ends the IM session. */
    @Test
    public void beingKickedOfflineLogsOut() {
        MainActivity main = Im.main();
        // Calls the SDK's kicked-offline callback directly, as IM would.
        new ImManager.InitListener().onKickedOffline();
        Screens.idle(100);
        Screens.clickText(Im.dialog(main, "Your account was logged in on another device").getWindow().getDecorView(), "OK");
        assertTrue(Screens.next() instanceof LoginByCodeActivity);
        assertFalse(AppLocalStatus.INSTANCE.isLoggedIn());
        // No IM login user means the IM session has ended.
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
