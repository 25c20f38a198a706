/*
 * Drives the all-courses list in two ways: from the "all" link on a Home grade filter row, and
 * launched directly for a guest whose default grade is saved in preferences. The list fills
 * asynchronously, so each test waits for one course title to appear before reading the screen's
 * texts. It then checks which grades' courses are listed and taps a row to see which course screen
 * opens next.
 */
package course_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.AppTest;
import app.Screens;
import app.course.TitledFilter;
import app.prefs.UserPrefs;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.LiveCourseActivity;
import com.fentetia.xbx.pager.course.VideoCourseActivity;
import com.fentetia.xbx.pager.teacher.AllCourseListActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** All video courses of the Home grade, one page at a time; a row opens its course. */
@Config(qualifiers = "w360dp-h1600dp")
public class AllCoursesTest extends AppTest {

    @Test
    public void viewAllCoursesOnHomeListsTheGradesCoursesAndOpensThem() {
        // homeRow polls until the featured list holds a TitledFilter with id 20, scrolls that row
        // into view and returns its view, so the click lands on the row's link rather than on the
        // row itself.
        Course.homeRow(Course.home(), o -> o instanceof TitledFilter && ((TitledFilter) o).getId() == 20)
                .findViewById(R.id.tvAll).performClick();
        AllCourseListActivity all = Screens.next();
        Screens.await(() -> Course.texts(all).contains("英语口语直播"));
        List<String> texts = Course.texts(all);
        assertTrue(texts.contains("All videos"));
        for (String grade3 : new String[] {"三年级数学思维", "英语自然拼读", "阅读与写作", "数学直播课"}) {
            assertTrue(grade3 + " in " + texts, texts.contains(grade3));
        }
        // The second test expects this title for a guest on grade g8, so it must not appear in
        // this grade's list.
        assertFalse("a course of other grades", texts.contains("初中物理直播"));

        Course.tap(Course.root(all), "三年级数学思维");
        assertTrue(Screens.next() instanceof VideoCourseActivity);
    }

    @Test
    public void aGuestsListFollowsTheChosenGradeAndALiveRowOpensTheLiveCourse() {
        UserPrefs.INSTANCE.saveDefaultGrade("g8", "初二");
        AllCourseListActivity.Companion.launcher(Course.host());
        AllCourseListActivity all = Screens.next();
        Screens.await(() -> Course.texts(all).contains("初中物理直播"));
        assertFalse(Course.texts(all).contains("三年级数学思维"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Course.tap(Course.root(all), "初中物理直播");
        assertTrue(Screens.next() instanceof LiveCourseActivity);
    }
}
