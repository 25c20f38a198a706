/*
 * Audio call cases run the app up to the tabs with Calls.main(), then play the other side through
 * Calls.Peer, which briefly takes over the IM and calling logins to act and to record what it
 * receives. Outgoing calls start from the chat panel's button and incoming ones from the peer
 * calling Calls.ME; the tests follow which fragment the call container shows and what the peer's
 * event list ends with. After each test Calls.close() destroys the opened screens and hangs up, so
 * one test's call listeners and call state do not carry into the next.
 */
package call_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;
import app.AppTest;
import app.Screens;
import audiocall.IncomingCallFragment;
import audiocall.OutgoingCallFragment;
import audiocall.RunningCallFragment;
import com.fentetia.call.pager.audio.AudioCallActivity;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Audio calls, placed from a chat's panel and received in the foreground or through the call notification. */
public class AudioCallTest extends AppTest {

    @After
    public void closeScreens() {
        Calls.close();
    }

    /**
     * Returns null for an empty list, so an assert on it fails with a message instead of an index
     * exception; CallEndTest and VideoCallTest reuse it.
     */
    static String last(java.util.List<String> events) {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    @Test
    public void callFromTheChatPanelIsAnsweredThenHungUp() {
        MainActivity main = Calls.main();
        Calls.Peer peer = new Calls.Peer("c27out", "Peer27");
        ConversationActivity.Companion.start(main, peer.id, "Peer27");
        ConversationActivity chat = Calls.next();
        // Granted before the panel button is clicked, which starts the call screen that
        // Calls.next() then picks up.
        Calls.grant(Manifest.permission.RECORD_AUDIO);
        // In the chat panel the button with id file is the one that places the audio call.
        chat.findViewById(R.id.file).performClick();
        AudioCallActivity call = Calls.next();
        assertTrue(Calls.shown(call, R.id.call_container) instanceof OutgoingCallFragment);
        assertEquals("Peer27", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());

        // The peer receives, on logging in, the invitation sent while it was away, which is why
        // events.get(0) holds it before its accept.
        peer.act(TRTCCalling::accept);
        assertEquals("invited by 10001 type 1", peer.events.get(0));
        assertTrue(Calls.shown(call, R.id.call_container) instanceof RunningCallFragment);
        // micMute is read by reflection from TRTCCalling's own fields, so this checks what the app
        // told the component rather than the icons.
        assertEquals(false, Calls.state("micMute"));
        // Both toggles start unselected; one click each selects them and turns mute and hands-free
        // on in the component.
        call.findViewById(R.id.iv_mute).performClick();
        call.findViewById(R.id.iv_mic).performClick();
        assertTrue(call.findViewById(R.id.iv_mute).isSelected() && call.findViewById(R.id.iv_mic).isSelected());
        assertEquals(true, Calls.state("micMute"));
        assertEquals(true, Calls.state("handsFree"));

        call.findViewById(R.id.iv_end).performClick();
        assertTrue(call.isFinishing());
        // An empty act only logs the peer in, so the leave signal sent at hang-up reaches its
        // delegate.
        peer.act(c -> { });
        assertEquals("leave 10001", last(peer.events));
    }

    @Test
    public void incomingCallRingsAndIsAnswered() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27in", "Caller27");
        // The peer calls the app's user while the tabs are in the foreground, so the call screen
        // opens directly.
        peer.act(c -> c.call(Calls.ME, TRTCCalling.TYPE_AUDIO_CALL));
        AudioCallActivity call = Calls.next();
        assertNotNull(call);
        assertTrue(Calls.shown(call, R.id.call_container) instanceof IncomingCallFragment);
        assertEquals("Caller27", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());

        Calls.grant(Manifest.permission.RECORD_AUDIO);
        call.findViewById(R.id.iv_answer).performClick();
        assertTrue(Calls.shown(call, R.id.call_container) instanceof RunningCallFragment);
        peer.act(c -> { });
        assertEquals("enter 10001", last(peer.events));

        peer.act(TRTCCalling::hangup);
        assertTrue(call.isFinishing());
        // The caller hanging up after the call was answered ends it with the call-ended toast.
        assertEquals(call.getString(R.string.call_ended), Calls.toast());
    }

    @Test
    public void rejectingAnIncomingCallTellsTheCaller() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27rej", "Caller27r");
        peer.act(c -> c.call(Calls.ME, TRTCCalling.TYPE_AUDIO_CALL));
        AudioCallActivity call = Calls.next();
        call.findViewById(R.id.iv_end).performClick();
        assertTrue(call.isFinishing());
        peer.act(c -> { });
        // Ending a ringing incoming call reaches the caller as a reject, not as a leave.
        assertEquals("reject 10001", last(peer.events));
    }

    @Test
    public void inTheBackgroundAnIncomingCallIsANotificationThatOpensTheCall() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27bg", "Caller27b");
        // Pauses and stops every opened screen, so the app counts as in the background when the
        // call arrives.
        Calls.background();
        peer.act(c -> c.call(Calls.ME, TRTCCalling.TYPE_AUDIO_CALL));
        Screens.idle(300);
        assertNull("no screen opens in the background", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The call notification is looked up by the id 4097 this test expects the app to post it
        // under.
        Notification n = shadowOf(nm).getNotification(4097);
        assertNotNull("the call notification", n);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.callContentFormat, app.getString(R.string.audioCallText)), shadowOf(n).getContentText().toString());

        try {
            // Sending the content intent plays the user tapping the notification; the call screen
            // it starts is then picked up by Calls.next().
            n.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        AudioCallActivity call = Calls.next();
        assertNotNull(call);
        assertTrue(Calls.shown(call, R.id.call_container) instanceof IncomingCallFragment);
        assertNull("the screen replaces the notification", shadowOf(nm).getNotification(4097));
        assertEquals("Caller27b", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        call.findViewById(R.id.iv_end).performClick();
        // Ending the call from the screen the notification opened must not let the app's user
        // enter the call.
        assertFalse(peer.events.contains("enter 10001"));
    }
}
