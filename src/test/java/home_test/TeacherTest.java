/*
 * Tests a teacher's page, opened from a featured card or by TeacherActivity.launch with an id. The
 * header's follow button shows the fans count and is selected while the parent follows; both it
 * and the bottom follow button change the backend's follows and fansCount, which fans reads back.
 * The posts tab, reached with a touch, toggles a like that the backend keeps per post. The
 * evaluations test scrolls to "View more", opens EvalListActivity and taps a picture to open the
 * preview.
 */
package home_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import app.AppTest;
import app.Screens;
import app.home.FeaturedListFragment;
import com.fentetia.core.image.preview.ImagePreviewActivity;
import com.fentetia.order.pager.EvalListActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.teacher.TeacherActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import server.Backend;

/** A teacher's page (intro, courses, evaluations, posts, follow) and the teacher's evaluations. */
@Config(qualifiers = "h2400dp")
public class TeacherTest extends AppTest {

    /**
     * Scans the backend's teacher array for the id and returns its fansCount; an unknown id ends
     * the test with an AssertionError naming it.
     */
    static long fans(String teacherId) {
        for (var t : Backend.state().getAsJsonArray("teachers")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("id").getAsString().equals(teacherId)) return o.get("fansCount").getAsLong();
        }
        throw new AssertionError(teacherId);
    }

    @Test
    public void aTeacherCardOpensTheTeacherPageAndItsFollowButtonTogglesTheFollow() {
        MainActivity main = Home.main(false);
        Home.row(Home.page(main, FeaturedListFragment.class, f -> true), "张老师").performClick();
        TeacherActivity teacher = Screens.next();
        View header = teacher.findViewById(R.id.toolbarLayout);
        Home.shown(header, "张老师");
        TextView follow = header.findViewById(R.id.tvFollow);
        // The follow button's text is the fans count, 120 while t1 is followed in the seed.
        assertEquals("120", follow.getText().toString());
        assertTrue("followed in the seed", follow.isSelected());
        View detail = teacher.findViewById(R.id.container);
        Home.shown(detail, "张老师讲得很清楚，孩子进步很大。");
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("北京师范大学", "数学教育", "Topic courses", "三年级数学思维", "数学直播课")));

        follow.performClick();
        // Unfollowing lowers the count by one, 120 to 119, on the server and on the label.
        Screens.await(() -> !follow.isSelected());
        assertFalse(Home.follows("t1"));
        assertEquals(119, fans("t1"));
        assertEquals("119", follow.getText().toString());
        // The bottom button shows the same follow state as the header's.
        assertFalse(teacher.findViewById(R.id.tvBottomFollow).isSelected());

        teacher.findViewById(R.id.tvBottomFollow).performClick();
        // Following again from the bottom button brings the header back to selected and 120.
        Screens.await(follow::isSelected);
        assertTrue(Home.follows("t1"));
        assertEquals("120", follow.getText().toString());
    }

    @Test
    public void thePostsTabListsThePostsAndALikeTogglesOnTheServer() {
        TeacherActivity.Companion.launch(Home.main(false), "t1");
        TeacherActivity teacher = Screens.next();
        // The tab reacts to a touch, not a click, so Home.touch sends an ACTION_UP.
        Home.touch(teacher.findViewById(R.id.tvPosts));
        View posts = teacher.findViewById(R.id.container);
        // This row's post is the one the backend keeps likes for under p2.
        View post = Home.row(posts, "分享一道思维题：一只蜗牛爬井，几天能出来？");
        Home.shown(posts, "今天带孩子们用积木理解乘法，大家都学得很开心。");
        TextView likes = post.findViewById(R.id.tvThumb);
        // 5 likes, not liked by the parent yet.
        assertEquals("5", likes.getText().toString());
        assertFalse(likes.isSelected());

        likes.performClick();
        // The row is looked up again on every check instead of reusing post, so the label is read
        // from whatever row shows the post now.
        Screens.await(() -> "6".contentEquals(((TextView) Home.row(posts, "分享一道思维题：一只蜗牛爬井，几天能出来？").findViewById(R.id.tvThumb)).getText()));
        TextView liked = Home.row(posts, "分享一道思维题：一只蜗牛爬井，几天能出来？").findViewById(R.id.tvThumb);
        assertEquals("6", liked.getText().toString());
        assertTrue(liked.isSelected());
        // The like is stored on the server as the parent's id in p2's list.
        assertTrue(Backend.state().getAsJsonObject("likes").getAsJsonArray("p2").toString().contains("10001"));

        liked.performClick();
        // A second click takes the like back, 6 to 5, and removes 10001 from the list.
        Screens.await(() -> "5".contentEquals(((TextView) Home.row(posts, "分享一道思维题：一只蜗牛爬井，几天能出来？").findViewById(R.id.tvThumb)).getText()));
        assertFalse(Backend.state().getAsJsonObject("likes").getAsJsonArray("p2").toString().contains("10001"));
    }

    @Test
    public void viewMoreListsTheTeachersEvaluationsAndAPictureOpensThePreview() {
        TeacherActivity.Companion.launch(Home.main(false), "t2");
        TeacherActivity teacher = Screens.next();
        // The page's content is a RecyclerView inside container.
        RecyclerView detail = Screens.find(teacher.findViewById(R.id.container), RecyclerView.class);
        Home.shown(detail, "陪练很用心，孩子愿意开口了。");
        // Scrolling to the last item lays out the row that holds "View more".
        detail.scrollToPosition(detail.getAdapter().getItemCount() - 1);
        Home.tap(Home.row(detail, "View more"), R.id.tvMore);
        EvalListActivity evals = Screens.next();
        Home.shown(evals.findViewById(R.id.toolbar), "Evaluations");
        View row = Home.row(evals.findViewById(R.id.container), "陪练很用心，孩子愿意开口了。");
        Home.shown(row, "李华");
        RecyclerView pictures = row.findViewById(R.id.recycler_view);
        // The evaluation has one picture; waiting for its child view avoids clicking before it is
        // bound.
        Screens.await(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        assertTrue(Screens.next() instanceof ImagePreviewActivity);
    }
}
