/*
 * Drives the video course screen under Robolectric on a tall 360dp-wide display. It covers opening
 * a course from its home card or by id, switching videos inside a group, the per-user play record,
 * toggling the collected state, resuming at the last recorded video, and rebinding a recycled
 * group row. Each test reaches VideoCourseActivity by a click or a jump. It then checks the page's
 * texts, the playing title, the start icon and backend rows of playRecords keyed as user/course,
 * for example 10001/k1.
 */
package course_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.course.CourseDetail;
import app.course.CourseVideo;
import app.ui.ActivityJumper;
import app.ui.ext.JsonUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.VideoCourseActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** A video course: the course, its videos, a group's videos, play records, collecting. */
@Config(qualifiers = "w360dp-h1600dp")
public class VideoCourseTest extends AppTest {

    /**
     * Jumps to the course by id from the host that Course gives, then waits for the page to show
     * the course's description. Only k1 has its own expected text, so any other id, such as k3,
     * must show the second description.
     */
    private static VideoCourseActivity open(String courseId) {
        ActivityJumper.INSTANCE.jumpToCourse(Course.host(), courseId, 0);
        VideoCourseActivity page = Screens.next();
        Screens.await(() -> Course.texts(page).contains(courseId.equals("k1") ? "用游戏学数学，打好思维基础。" : "二十节课掌握拼读规律。"));
        return page;
    }

    @Test
    public void aHomeCourseCardOpensTheCourseThatPlaysItsVideosAndGroups() {
        // Picks the home row by its bound item, the CourseDetail with id k1, rather than by any
        // text the row shows.
        Course.homeRow(Course.home(), o -> o instanceof CourseDetail && "k1".equals(((CourseDetail) o).getId())).performClick();
        VideoCourseActivity page = Screens.next();
        Screens.await(() -> Course.texts(page).contains("第二单元 加减法"));
        assertTrue(Course.texts(page).contains("用游戏学数学，打好思维基础。"));
        Screens.await(() -> "第一讲 数的认识".equals(Course.playing(page)));
        assertEquals("第一讲 数的认识", Course.playing(page));
        assertEquals(R.drawable.pause, Course.startImage(page));
        // The play record appears only after playback starts, so the test waits for the row before
        // reading its videoId.
        Screens.await(() -> Course.row("playRecords", "10001/k1") != null);
        assertEquals("v1", Course.row("playRecords", "10001/k1").get("videoId").getAsString());

        // Tapping the group title makes its videos show, but they arrive later, hence the wait for
        // the third lesson before the second is tapped.
        Course.tap(Course.root(page), "第二单元 加减法");
        Screens.await(() -> Course.texts(page).contains("第三讲 退位减法"));
        Course.tap(Course.root(page), "第二讲 进位加法");
        assertEquals("第二讲 进位加法", Course.playing(page));
        // Switching videos rewrites the same playRecords row for user and course, here from v1 to
        // v2.
        Screens.await(() -> "v2".equals(Course.row("playRecords", "10001/k1").get("videoId").getAsString()));
    }

    @Test
    public void collectingTogglesTheCourseInTheParentsCollections() {
        // Collecting needs a logged-in parent. The course starts collected, so the first tap on
        // Collected removes it and the label turns to Collect.
        logIn();
        VideoCourseActivity page = open("k1");
        Course.tap(Course.root(page), "Collected");
        Screens.await(() -> Course.texts(page).contains("Collect"));
        assertFalse(Course.collected("k1"));

        Course.tap(Course.root(page), "Collect");
        Screens.await(() -> Course.texts(page).contains("Collected"));
        assertTrue(Course.collected("k1"));
    }

    @Test
    public void aGuestsCollectIsRefusedAndTheButtonStays() {
        // No logIn here, so the tap comes from a guest. After a second of idle, both the label and
        // the backend must be unchanged.
        VideoCourseActivity page = open("k3");
        Course.tap(Course.root(page), "Collect");
        Screens.idle(1000);
        assertTrue(Course.texts(page).contains("Collect"));
        assertFalse(Course.collected("k3"));
    }

    @Test
    public void aPlayedCourseResumesAtTheLastVideo() {
        logIn();
        // The first visit plays the third lesson so that its record, v3, is stored before the page
        // is finished.
        Activity first = open("k1");
        Course.tap(Course.root(first), "第二单元 加减法");
        Screens.await(() -> Course.texts(first).contains("第三讲 退位减法"));
        Course.tap(Course.root(first), "第三讲 退位减法");
        Screens.await(() -> "v3".equals(Course.row("playRecords", "10001/k1").get("videoId").getAsString()));
        first.finish();

        // A second open of the same course must start at the recorded video. Tapping the
        // continue-watching prompt hides it and shows the pause icon.
        VideoCourseActivity again = open("k1");
        Screens.await(() -> "第三讲 退位减法".equals(Course.playing(again)));
        assertEquals("第三讲 退位减法", Course.playing(again));
        Course.tap(Course.root(again), "Continue watching: 第三讲 退位减法");
        assertFalse(Course.texts(again).contains("Continue watching: 第三讲 退位减法"));
        assertEquals(R.drawable.pause, Course.startImage(again));
    }

    @Test
    public void aGroupRowReboundToAnotherGroupOpensToThatGroupsOwnVideos() {
        VideoCourseActivity page = open("k1");
        Course.tap(Course.root(page), "第二单元 加减法");
        Screens.await(() -> Course.texts(page).contains("第三讲 退位减法"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = null;
        // Finds the outer row that shows the second group's title. If no child shows it, row stays
        // null and the next line fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("第二单元 加减法")) row = list.getChildViewHolder(list.getChildAt(i));
        }
        View videos = row.itemView.findViewById(R.id.recyclerView);
        // Each video row is 105dp high, so the open two-video group's inner list is 2 × round(105
        // × density) px; at density 1 that is 2 × 105 = 210.
        int rowHeight = Math.round(105 * page.getResources().getDisplayMetrics().density);
        assertEquals(2 * rowHeight, videos.getLayoutParams().height);

        // The list recycles the row for course k3's group, as scrolling would.
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // Swaps the item at that position for a group CourseVideo parsed from JSON (id vg2, type
        // 2) and rebinds the same holder, just as recycling on scroll does.
        List<Object> items = new ArrayList<>(adapter.getItems());
        items.set(row.getAdapterPosition(), JsonUtils.INSTANCE.getGson().fromJson("{\"id\":\"vg2\",\"name\":\"写作单元\",\"type\":2}", CourseVideo.class));
        adapter.setItems(items);
        adapter.bindViewHolder(row, row.getAdapterPosition());
        // Right after the rebind the inner list must be at zero height, so the previous group's
        // two video rows do not carry over into vg2.
        assertEquals("no videos of the last group show", 0, videos.getLayoutParams().height);
        // Clicking the rebound row loads vg2's own videos. With one video, the height equals a
        // single rowHeight.
        row.itemView.performClick();
        Screens.await(() -> Course.texts(page).contains("开头与结尾"));
        Screens.idle(1000);
        assertEquals("the group has one video", rowHeight, videos.getLayoutParams().height);
    }
}
