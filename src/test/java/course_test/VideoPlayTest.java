/*
 * Plays videos in VideoPlayActivity and checks what the backend records about them. The audition
 * test opens the player from a teacher row's trial link. The replay tests fetch the playback list
 * of live course k5 and start the player with it through replays, which also fixes the video
 * length. Time is advanced with Screens.idle, and after each stop the tests wait for a row in the
 * backend's progress table, keyed by the seeded parent's id and the replay id. That row's
 * playProgress is the share of the length watched, as a percentage.
 */
package course_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.course.TeacherProfile;
import app.live.LiveRoom;
import app.live2.LiveInfoRepository;
import com.fentetia.core.ui.XBXVideoPlayer;
import com.fentetia.live.data.bean.Replay;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.VideoPlayActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A teacher's audition or an ended live's replays play in VideoPlayActivity; leaving records study progress. */
@Config(qualifiers = "w360dp-h1600dp")
public class VideoPlayTest extends AppTest {

    @Test
    public void aTeachersFreeTrialPlaysTheAudition() {
        Course.homeRow(Course.home(), o -> o instanceof TeacherProfile && "t1".equals(((TeacherProfile) o).getTeacherId()))
                .findViewById(R.id.tvTry).performClick();
        // follow waits for the started intent and builds the activity from it without creating it,
        // so setup here runs the lifecycle with that intent's extras.
        ActivityController<VideoPlayActivity> play = Course.follow();
        play.setup();
        Screens.idle(1000);
        Replay audition = play.get().getIntent().<Replay>getParcelableArrayListExtra("extra_video_url").get(0);
        assertTrue(audition.getVideoUrl().endsWith("/static/audition-t1.mp4"));
        assertEquals(R.drawable.pause, Course.startImage(play.get()));
        assertEquals("a single video has no replay menu", View.GONE, play.get().findViewById(R.id.menu).getVisibility());

        play.pause().stop();
        Screens.idle(500);
        assertNull("an audition has no video id to record", server.Backend.state().get("progress"));
    }

    private static ActivityController<VideoPlayActivity> replays(int lengthMs) {
        LiveRoom[] room = new LiveRoom[1];
        // Errors are swallowed, so a failed fetch shows up only as room staying null.
        new LiveInfoRepository().getLiveInfo("k5").subscribe(r -> room[0] = r, e -> { });
        Screens.await(() -> room[0] != null);
        VideoPlayActivity.Companion.start(Course.host(), new ArrayList<>(room[0].getLivePlaybackList()));
        ActivityController<VideoPlayActivity> play = Course.follow();
        play.setup();
        // the stand-in player learns the video's length only now: pausing and resuming restarts its clock with it
        Course.player(play.get()).setDuration(lengthMs);
        play.pause().resume();
        return play;
    }

    @Test
    public void replaysPlayInOrderFromTheLastPositionAndRecordProgressOnStop() {
        logIn();
        // Watching 60 s of a 600 s video should record playProgress 10, which is 60/600 as a
        // percentage.
        ActivityController<VideoPlayActivity> play = replays(600_000);
        assertEquals("第1课 力与运动（回放）", Course.playing(play.get()));
        Screens.idle(60_000);
        // The activity is destroyed as well, so the second replays call builds a new one that has
        // to read the last position back from the record.
        play.pause().stop().destroy();
        Screens.await(() -> Course.row("progress", "10001/r1") != null);
        assertEquals(10, Course.row("progress", "10001/r1").get("playProgress").getAsInt());

        // With an 80 s length the player resumes past 60 s, so 20 s more reaches the end and moves
        // on to the second replay. Another 20 s into that one gives 20/80, recorded as 25.
        play = replays(80_000);
        XBXVideoPlayer player = Course.player(play.get());
        assertTrue("resumes at the recorded position", player.getCurrentPositionWhenPlaying() >= 60_000);
        Screens.idle(20_000);
        assertEquals("第2课 压强（回放）", Course.playing(play.get()));
        assertTrue(player.getCurrentPositionWhenPlaying() < 1_000);
        Screens.idle(20_000);
        play.pause().stop();
        Screens.await(() -> Course.row("progress", "10001/r2") != null);
        assertEquals(25, Course.row("progress", "10001/r2").get("playProgress").getAsInt());
    }

    @Test
    public void aReplayChosenFromTheMenuIsTheOneWhoseProgressIsRecorded() {
        logIn();
        ActivityController<VideoPlayActivity> play = replays(600_000);
        play.get().findViewById(R.id.slideBar).performClick();
        RecyclerView menu = play.get().findViewById(R.id.menu).findViewById(R.id.recyclerView);
        // Row 1 of the slide-out menu is the second replay; choosing it changes the title at once,
        // and the start button must then be tapped to play it.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("第2课 压强（回放）", Course.playing(play.get()));
        Course.player(play.get()).findViewById(R.id.start).performClick();
        Screens.idle(33_000);
        play.pause().stop();
        Screens.await(() -> Course.row("progress", "10001/r2") != null);
        // 33 s of 600 s is 5.5, recorded as 5. The first replay was left right after the switch,
        // so it gets no row at all.
        assertEquals(5, Course.row("progress", "10001/r2").get("playProgress").getAsInt());
        assertNull(Course.row("progress", "10001/r1"));
    }
}
