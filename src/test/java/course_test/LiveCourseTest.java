/*
 * Checks a live course's detail screen, opened either from its Home card or through ActivityJumper
 * with SECOND_WAY. The tests cover the intro and outline text and how outline groups unfold.
 * Tapping a group heading shows its lessons, tapping a lesson row leaves that row's nested list
 * empty, and a second tap on the group folds it to zero height.
 */
package course_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.course.CourseDetail;
import app.ui.ActivityJumper;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.LiveCourseActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** A live course's intro, outline and a group's lessons. */
@Config(qualifiers = "w360dp-h1600dp")
public class LiveCourseTest extends AppTest {

    @Test
    public void aLiveCourseCardOpensItsIntroAndOutline() {
        Course.homeRow(Course.home(), o -> o instanceof CourseDetail && "k4".equals(((CourseDetail) o).getId())).performClick();
        LiveCourseActivity page = Screens.next();
        Screens.await(() -> Course.texts(page).contains("第二阶段 分数进阶"));
        List<String> texts = Course.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("数学直播课", "直播课共三讲：分数入门、分数比较、分数应用。",
                "2 lessons in total", "第1课 分数入门")));

        Course.tap(Course.root(page), "第二阶段 分数进阶");
        Screens.await(() -> Course.texts(page).contains("第3课 分数应用"));
        assertTrue(Course.texts(page).contains("第2课 分数比较"));
    }

    @Test
    public void onlyAGroupUnfoldsAndASecondTapFoldsIt() {
        ActivityJumper.INSTANCE.jumpToCourse(Course.host(), "k4", CourseDetail.SECOND_WAY);
        LiveCourseActivity page = Screens.next();
        Screens.await(() -> Course.texts(page).contains("第二阶段 分数进阶"));
        Course.tap(Course.root(page), "第1课 分数入门");
        // Tapping a lesson row must not fill its nested list, so the nested list in the outline
        // row at position 2 still reports no items.
        assertEquals("a lesson has no sub-lessons", 0, ((RecyclerView) lessons(page, 2)).getAdapter().getItemCount());

        Course.tap(Course.root(page), "第二阶段 分数进阶");
        Screens.await(() -> Course.texts(page).contains("第3课 分数应用"));
        Course.tap(Course.root(page), "第二阶段 分数进阶");
        // Nothing appears or disappears here that could be polled for, so a fixed idle gives the
        // fold time to finish before the height is read.
        Screens.idle(1000);
        assertEquals(0, lessons(page, 3).getHeight());
    }

    /** The nested list of sub-lessons in the outline row at this position. */
    private static View lessons(LiveCourseActivity page, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // must pass positions that fit in the tall window set by @Config.
        RecyclerView outline = page.findViewById(R.id.recyclerView);
        return outline.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }
}
