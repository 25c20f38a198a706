/*
 * Checks where taps on pushes and notifications lead. The cases are a message push handed to the
 * splash as the ext extra, a push whose tabs close before IM logs in, a message that arrives while
 * the tabs are stopped, and a call push broadcast to NotifyClickReceiver. Most tests log in and
 * then call Im.coldStart to clear the activity stack, so the splash runs as in a fresh process.
 * They then follow the activities started through Screens.next or the application's shadow.
 */
package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.AppTest;
import app.Screens;
import com.fentetia.call.pager.audio.AudioCallActivity;
import com.fentetia.core.data.bean.push.CallPush;
import com.fentetia.core.data.bean.push.PushMsg;
import com.fentetia.core.notification.NotifyClickReceiver;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Pushes and notifications lead to the chat or the call screen. */
public class PushTest extends AppTest {

    /** A tapped message push ("ext" on the splash) starts the tabs, which open the chat with the sender. */
    @Test
    public void aTappedMessagePushStartsTheAppAndOpensTheChat() throws Exception {
        Im.login();
        Im.coldStart();
        // The ext extra holds a msg push from p29. The splash is expected to start MainActivity,
        // which then opens ConversationActivity with the sender's id and nickname as extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("ext", "{\"type\":\"msg\",\"data\":{\"nickname\":\"Peer29\",\"message\":\"hi\",\"userId\":\"p29\"}}");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertTrue(Screens.next() instanceof MainActivity);
        ConversationActivity chat = Screens.next();
        assertEquals("p29", chat.getIntent().getStringExtra("extra_target_id"));
        assertEquals("Peer29", chat.getIntent().getStringExtra("extra_name"));
    }

    /** Tabs that a tapped push started and that close before IM is ready leave the push: the next tabs open no chat once IM logs in. */
    @Test
    public void aPushsTabsClosedBeforeImIsReadyOpenNoChatLater() throws Exception {
        Im.login();
        Im.coldStart();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("ext", "{\"type\":\"msg\",\"data\":{\"nickname\":\"Peer29e\",\"message\":\"hi\",\"userId\":\"p29e\"}}");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        // A one-slot array lets the lambda keep the intent. The wait ends at the first activity
        // the splash starts, the tabs that carry the push.
        Intent[] tabs = new Intent[1];
        Screens.await(() -> (tabs[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Those tabs are created and destroyed at once, before the IM login completes. A fresh
        // MainActivity without the push then performs the login.
        Robolectric.buildActivity(MainActivity.class, tabs[0]).create().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.await(() -> Im.ME.equals(V2TIMManager.getInstance().getLoginUser()));
        Screens.idle(200);
        // Once IM is logged in and 200 ms have passed, no further activity has started, so the
        // destroyed tabs' push opened no chat.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A message received in the background is notified; tapping the notification opens the chat. */
    @Test
    public void aMessageInTheBackgroundIsNotifiedAndTheNotificationOpensTheChat() throws Exception {
        Im.login();
        Im.coldStart();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.await(() -> Im.ME.equals(V2TIMManager.getInstance().getLoginUser()));
        // Pausing and stopping the tabs puts the app in the background before the peer's message
        // arrives.
        main.pause().stop();
        Im.send("p29b", "Peer29b", "are you there");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        // Exactly one notification must be shown, titled with the sender's nickname.
        assertEquals(1, shown.size());
        assertEquals("Peer29b", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());

        // Sending the content intent stands in for the user's tap, and the next activity must be
        // the chat with p29b.
        shown.get(0).contentIntent.send();
        Activity chat = Screens.next();
        assertTrue(chat instanceof ConversationActivity);
        assertEquals("p29b", chat.getIntent().getStringExtra("extra_target_id"));
    }

    /** A tapped call notification opens the call screen of its type. */
    @Test
    public void aTappedCallNotificationOpensTheCallScreen() {
        Im.main();
        // A call push of type audio, broadcast to NotifyClickReceiver, must lead straight to
        // AudioCallActivity.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotifyClickReceiver.class)
                .putExtra("ext", new PushMsg<>("call", new CallPush("Peer29c", null, "p29c", "audio")));
        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        assertTrue(Screens.next() instanceof AudioCallActivity);
    }
}
