/*
 * Covers calls that end before anyone answers: the peer declines, the peer is already in another
 * call, or the caller cancels while ringing. callOut starts AudioCallActivity directly through its
 * launcher rather than through the chat panel, and each case checks that the ringing screen
 * finishes and which toast shows.
 */
package call_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import app.AppTest;
import app.im.IMUserInfo;
import com.fentetia.call.pager.audio.AudioCallActivity;
import com.fentetia.xbx.R;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** How a call that is not answered ends (CallController's answers and the ringing screens' reactions). */
public class CallEndTest extends AppTest {

    @After
    public void closeScreens() {
        Calls.close();
    }

    private static AudioCallActivity callOut(Calls.Peer peer) {
        Calls.grant(Manifest.permission.RECORD_AUDIO);
        AudioCallActivity.Launcher.start(RuntimeEnvironment.getApplication(), new IMUserInfo(peer.id, "P", "", 1, 0), false);
        return Calls.next();
    }

    @Test
    public void declinedCallClosesTheCallerScreenWithAToast() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27dec", "P");
        AudioCallActivity call = callOut(peer);
        peer.act(TRTCCalling::reject);
        assertTrue(call.isFinishing());
        assertEquals(call.getString(R.string.trtccalling_toast_user_reject), Calls.toast());
    }

    @Test
    public void busyLineClosesTheCallerScreenWithAToast() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27busy", "P");
        // The peer first calls another user and stays in that call, so the app's call that follows
        // meets a busy line; the peer's hangup afterwards ends its own call.
        peer.act(c -> c.call("c27other", TRTCCalling.TYPE_AUDIO_CALL));
        AudioCallActivity call = callOut(peer);
        peer.act(TRTCCalling::hangup);
        assertTrue(call.isFinishing());
        assertEquals(call.getString(R.string.trtccalling_toast_user_busy), Calls.toast());
    }

    @Test
    public void cancellingWhileRingingClosesBothSides() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c27can", "P");
        AudioCallActivity out = callOut(peer);
        out.findViewById(R.id.iv_end).performClick();
        assertTrue(out.isFinishing());
        peer.act(c -> { });
        // Cancelling before any answer reaches the peer as cancel.
        assertEquals("cancel", AudioCallTest.last(peer.events));

        // The second half runs the other way: the peer rings the app, then hangs up before it is
        // answered, which the app shows as the cancel toast.
        peer.act(c -> c.call(Calls.ME, TRTCCalling.TYPE_AUDIO_CALL));
        AudioCallActivity in = Calls.next();
        peer.act(TRTCCalling::hangup);
        assertTrue(in.isFinishing());
        assertEquals(in.getString(R.string.trtccalling_toast_user_cancel), Calls.toast());
    }
}
