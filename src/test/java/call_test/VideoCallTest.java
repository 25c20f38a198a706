/*
 * Video call cases on the same Calls helpers as the audio ones, checking which page
 * fragment_container shows and which of the two video views the calling component was given. While
 * ringing out, the local preview uses the full view; once the call runs, the local picture moves
 * to the small view and the peer's picture, keyed by its id in remoteViews, takes the full one.
 * The camera state is read after closing to confirm that destroying the screen turns it off.
 */
package call_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.AppTest;
import app.videocall.VideoCallFragment;
import app.videocall.VideoCallInFragment;
import app.videocall.VideoCallOutFragment;
import app.videocall.VideoCallRunningFragment;
import com.fentetia.call.pager.video.VideoCallActivity;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/** Video calls: the panel's call, the incoming call, and where the local and remote pictures show. */
public class VideoCallTest extends AppTest {

    @After
    public void closeScreens() {
        Calls.close();
    }

    /**
     * The video views live in their own fragment under video_container, beside the page fragment;
     * the assert fails fast if another fragment sits there.
     */
    private static View video(VideoCallActivity call, int id) {
        Fragment video = Calls.shown(call, R.id.video_container);
        assertTrue(video instanceof VideoCallFragment);
        return video.requireView().findViewById(id);
    }

    /**
     * Buttons and names sit on the page fragment, which changes as the call moves from out or in
     * to running, so each lookup reads the fragment shown now.
     */
    private static View page(VideoCallActivity call, int id) {
        return Calls.shown(call, R.id.fragment_container).requireView().findViewById(id);
    }

    @Test
    public void callFromTheChatPanelShowsBothPicturesThenHangsUp() {
        MainActivity main = Calls.main();
        Calls.Peer peer = new Calls.Peer("c28out", "Peer28");
        ConversationActivity.Companion.start(main, peer.id, "Peer28");
        ConversationActivity chat = Calls.next();
        Calls.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // In the chat panel the button with id location places the video call; microphone and
        // camera are both granted first.
        chat.findViewById(R.id.location).performClick();
        VideoCallActivity call = Calls.next();
        assertTrue(Calls.shown(call, R.id.fragment_container) instanceof VideoCallOutFragment);
        assertEquals("Peer28", ((TextView) page(call, R.id.tv_name)).getText().toString());
        View full = video(call, R.id.video_view_full);
        View small = video(call, R.id.video_view_small);
        // assertSame compares identity, so the component must hold this very view object.
        assertSame("my preview fills the screen while calling", full, Calls.state("localView"));

        peer.act(TRTCCalling::accept);
        assertEquals("invited by 10001 type 2", peer.events.get(0));
        assertTrue(Calls.shown(call, R.id.fragment_container) instanceof VideoCallRunningFragment);
        assertSame("my picture moves to the small view", small, Calls.state("localView"));
        assertSame("the other side fills the screen", full, ((Map<?, ?>) Calls.state("remoteViews")).get(peer.id));

        page(call, R.id.iv_end).performClick();
        assertTrue(call.isFinishing());
        peer.act(c -> { });
        assertEquals("leave 10001", AudioCallTest.last(peer.events));
        // Closed here, before the @After step, so the camera state can be read after the screen's
        // destroy; the later close then finds an empty list and only hangs up again.
        Calls.close();
        assertEquals("the closed screen turns the camera off", false, Calls.state("cameraOpen"));
    }

    @Test
    public void incomingVideoCallIsAnsweredAndEndsWhenTheCallerLeaves() {
        Calls.main();
        Calls.Peer peer = new Calls.Peer("c28in", "Caller28");
        peer.act(c -> c.call(Calls.ME, TRTCCalling.TYPE_VIDEO_CALL));
        VideoCallActivity call = Calls.next();
        assertNotNull(call);
        assertTrue(Calls.shown(call, R.id.fragment_container) instanceof VideoCallInFragment);
        assertEquals("Caller28", ((TextView) page(call, R.id.tv_name)).getText().toString());
        // The incoming page must not open the camera before the user answers.
        assertEquals("no camera before answering", false, Calls.state("cameraOpen"));

        Calls.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        page(call, R.id.iv_answer).performClick();
        assertTrue(Calls.shown(call, R.id.fragment_container) instanceof VideoCallRunningFragment);
        assertSame(video(call, R.id.video_view_small), Calls.state("localView"));
        assertSame(video(call, R.id.video_view_full), ((Map<?, ?>) Calls.state("remoteViews")).get(peer.id));
        peer.act(c -> { });
        assertEquals("enter 10001", AudioCallTest.last(peer.events));

        peer.act(TRTCCalling::hangup);
        assertTrue(call.isFinishing());
        // When the caller hangs up a running video call, the screen shows the disconnected-users
        // toast, unlike the audio screen's call-ended toast.
        assertEquals(call.getString(R.string.disconnected_users), Calls.toast());
    }
}
