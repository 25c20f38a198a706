/*
 * Drives a live class from the Lessons page under Robolectric: each room test starts with
 * openRoom, which waits for the parent's IM login, has the bridge open course k4 and returns the
 * room activity that started. Other people in the class are played by `as`, which logs the IM SDK
 * in as another user, runs an action and then logs the parent back in. `says` builds on it to send
 * the room a livecmd message one-to-one, and `code` turns an asynchronous group callback into a
 * result code. Checks read the room's views, the toast, the "LiveRoom" log tag and the IM SDK
 * itself.
 */
package h5_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.AppTest;
import app.Screens;
import app.h5.JsBridge;
import com.fentetia.live.data.bean.Replay;
import com.fentetia.live.pager.LiveCourseRoomPlayActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.VideoPlayActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import usersign.TxUserSign;

/** A live class from the page: the room (TRTC, the IM group, chat, commands) or the replays. */
public class LiveClassTest extends AppTest {
    /**
     * The parent's IM user id; openRoom waits for it and `as` restores it after each act.
     */
    private static final String ME = "10001";

    /** Opens the Lessons page, waits for the IM login and lets the page ask for the live class. */
    private static LiveCourseRoomPlayActivity openRoom(String courseId) {
        JsBridge client = H5.client(H5.lessons());
        // Screens.await polls until the IM SDK reports ME as the logged-in user, so the room is
        // opened only after the parent's login has finished.
        Screens.await(() -> ME.equals(V2TIMManager.getInstance().getLoginUser()));
        // H5.fromPage makes the bridge call the way the page would make it.
        H5.fromPage(() -> client.toLiveUI(courseId));
        // The started activity's type is inferred from the return type; it is the room for a
        // course that is live.
        return Screens.next();
    }

    /** Plays another IM user for a moment: log in as them, act, log the parent back in. */
    private static void as(String user, Runnable act) {
        // The login replaces ME in the shared IM SDK, with a signature of "sig-" plus the id; the
        // null callback means the result is not waited on here.
        V2TIMManager.getInstance().login(user, "sig-" + user, null);
        act.run();
        // The idle gives the act's asynchronous sends time to go out before the login is switched
        // back; the 300 ms after re-login lets the room receive what was sent.
        Screens.idle(100);
        V2TIMManager.getInstance().login(ME, TxUserSign.INSTANCE.getUserSign(), null);
        Screens.idle(300);
    }

    /** The result code of a group call made as the logged-in user. */
    private static int code(java.util.function.Consumer<V2TIMCallback> call) {
        // A one-element array so the anonymous callback can write the result; it stays -1 if
        // neither callback runs within the idle.
        int[] code = {-1};
        call.accept(new V2TIMCallback() {
            // 0 on success, otherwise the SDK's error code.
            @Override public void onSuccess() { code[0] = 0; }
            @Override public void onError(int c, String desc) { code[0] = c; }
        });
        // The callback arrives asynchronously, so only an answer within these 50 ms is seen.
        Screens.idle(50);
        return code[0];
    }

    /**
     * Sends ME a livecmd custom message from user; cmd and user are pasted into the JSON
     * unescaped, so they must be plain tokens without quotes or backslashes.
     */
    private static void says(String user, String cmd) {
        // For says("t1", "accept") this gives
        // {"type":"livecmd","data":{"cmd":"accept","userId":"t1"}}.
        String json = "{\"type\":\"livecmd\",\"data\":{\"cmd\":\"" + cmd + "\",\"userId\":\"" + user + "\"}}";
        // The receiver is ME with no group id, so the command goes one-to-one to the parent and
        // not to group-k4.
        as(user, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes()), ME, null, 0, false, null, null));
    }

    @Test
    public void liveClassEntersTheRoomAndTheGroupChat() {
        LiveCourseRoomPlayActivity room = openRoom("k4");
        assertEquals("数学直播课", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        Screens.idle(200);
        // ShadowLog keeps the app's log lines by tag; a line starting "on enter room" under
        // "LiveRoom" shows that TRTC entry succeeded.
        assertTrue("TRTC let the parent in", ShadowLog.getLogsForTag("LiveRoom").stream().anyMatch(l -> l.msg.startsWith("on enter room")));
        assertEquals("the slide preview shows the teacher", "张老师", ((TextView) room.findViewById(R.id.tv_anchor_nickname)).getText().toString());

        // User 20001 joins group-k4 before sending, so the text reaches the group the room is in.
        as("20001", () -> {
            V2TIMManager.getInstance().joinGroup("group-k4", "", null);
            V2TIMManager.getInstance().sendGroupTextMessage("老师好", "group-k4", 2, null);
        });
        // The group chat opens in rightPanel, and the same panel later shows the parent's own
        // line.
        room.findViewById(R.id.group_to_chat).performClick();
        Screens.idle(100);
        View menu = room.findViewById(R.id.rightPanel);
        // The panel's texts are the assertion message, so a failure shows what was there.
        assertTrue(Screens.texts(menu).toString(), Screens.texts(menu).stream().anyMatch(t -> t.contains("老师好")));

        room.findViewById(R.id.input_view).performClick();
        // Clicking input_view opens the text input dialog, which Screens.dialog returns.
        Dialog input = Screens.dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("我来了");
        input.findViewById(R.id.btn_send).performClick();
        Screens.idle(200);
        assertTrue("the parent's own line shows", Screens.texts(menu).stream().anyMatch(t -> t.contains("我来了")));
    }

    @Test
    public void teacherAnswersTheRaisedHandAndLeavingQuitsTheGroup() {
        LiveCourseRoomPlayActivity room = openRoom("k4");
        TextView join = room.findViewById(R.id.tv_join);
        join.performClick();
        Screens.idle(100);
        // The label turns to joining on the click, before any answer from the teacher.
        assertEquals(room.getString(R.string.live_joining), join.getText().toString());
        // t1 is the user whose commands the room obeys, so a refusal resets the label.
        says("t1", "refuse");
        assertEquals(room.getString(R.string.live_join_refused), H5.toast());
        assertEquals(room.getString(R.string.live_join), join.getText().toString());

        room.onBackPressed();
        Screens.idle(100);
        // Back opens an exit dialog; H5.tap finds the exit label in its decor view and clicks it.
        H5.tap(Screens.dialog().getWindow().getDecorView(), room.getString(R.string.exit_live_room));
        assertTrue(room.isFinishing());
        Screens.idle(200);
        // Leaving the room already quit group-k4, so quitting again as the parent fails with 10007
        // instead of 0.
        assertEquals("no longer in the group", 10007, code(cb -> V2TIMManager.getInstance().quitGroup("group-k4", cb)));
    }

    @Test
    public void onlyTheTeacherPutsTheParentOnAndOffTheStage() {
        // Microphone and camera are granted first, since going on stage opens the local preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LiveCourseRoomPlayActivity room = openRoom("k4");
        TextView join = room.findViewById(R.id.tv_join);
        join.performClick();
        // t2 sends the same command as the teacher would; the label must not change.
        says("t2", "accept");
        assertEquals("another user's command is ignored", room.getString(R.string.live_joining), join.getText().toString());
        says("t1", "accept");
        assertEquals(room.getString(R.string.live_join_accepted), H5.toast());
        assertEquals(room.getString(R.string.live_leave), join.getText().toString());
        // VISIBLE checks the preview itself, while isShown below also needs every ancestor to be
        // visible.
        assertEquals(View.VISIBLE, room.findViewById(R.id.group_local_preview).getVisibility());
        says("t1", "kickedoff");
        assertEquals(room.getString(R.string.live_kicked_off), H5.toast());
        assertEquals(room.getString(R.string.live_join), join.getText().toString());
        assertFalse(room.findViewById(R.id.group_local_preview).isShown());
    }

    /**
     * k6 is a class still to come and k5 one that has ended; both requests are made before any
     * activity is read.
     */
    @Test
    public void endedClassOpensItsReplaysAndAComingOneNothing() {
        JsBridge client = H5.client(H5.lessons());
        H5.fromPage(() -> client.toLiveUI("k6"));
        H5.fromPage(() -> client.toLiveUI("k5"));
        // The player is the activity started for k5, and the final check shows that no other
        // activity was started.
        VideoPlayActivity player = Screens.next();
        // The replays arrive as a Parcelable list under "extra_video_url", in the order r1, r2.
        ArrayList<Replay> replays = player.getIntent().getParcelableArrayListExtra("extra_video_url");
        assertEquals(List.of("r1", "r2"), replays.stream().map(Replay::getVideoId).toList());
        Screens.idle(500);
        assertEquals("the coming class opens nothing", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
