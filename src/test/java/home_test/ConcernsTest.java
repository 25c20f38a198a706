/*
 * Reaches the user tab through userTab, which starts the app past the pop ad and taps the tab,
 * then follows its links. The follows screen lists followed people, where a teacher row opens the
 * teacher page and a consultant row opens a user page; its Collect tab lists collected courses,
 * which can be opened and removed. Removal is checked both in the list and in the backend's
 * collections for parent 10001. The event registration test opens the list and then one
 * registration's details. The h2400dp qualifier gives a tall screen, so more rows are laid out at
 * once.
 */
package home_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.AppTest;
import app.Screens;
import app.social.CollectionsFragment;
import app.social.FollowingFragment;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.VideoCourseActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.teacher.TeacherActivity;
import com.fentetia.xbx.pager.user.ConcernsActivity;
import com.fentetia.xbx.pager.user.EventRegistrationActivity;
import com.fentetia.xbx.pager.user.EventRegistrationDetailsActivity;
import com.fentetia.xbx.pager.user.UserActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import server.Backend;

/** From the user tab: follows and collections, and event registrations. */
@Config(qualifiers = "h2400dp")
public class ConcernsTest extends AppTest {

    /**
     * Home.main(false) logs in, starts the app and closes the pop ad; the idle lets the user tab
     * lay out before its views are clicked.
     */
    private static MainActivity userTab() {
        MainActivity main = Home.main(false);
        main.findViewById(R.id.tvUser).performClick();
        Screens.idle(300);
        return main;
    }

    @Test
    public void followsListTeachersAndConsultantsAndCollectionsCanBeOpenedAndRemoved() {
        userTab().findViewById(R.id.tvFollow).performClick();
        ConcernsActivity concerns = Screens.next();
        // The predicate accepts any FollowingFragment, so the first one found with a view is used.
        View following = Home.page(concerns, FollowingFragment.class, f -> true);
        Home.row(following, "张老师").performClick();
        TeacherActivity teacher = Screens.next();
        Home.shown(teacher.findViewById(R.id.toolbarLayout), "张老师");
        // The same list is used again after the teacher page, because rows are looked up on the
        // list's view.
        Home.row(following, "陈顾问").performClick();
        UserActivity consultant = Screens.next();
        Home.shown(consultant.getWindow().getDecorView(), "课程规划与答疑。");

        // The "Collect" tab switches the pager to the collections fragment.
        Home.shown(concerns.findViewById(R.id.tabLayout), "Collect").performClick();
        View collections = Home.page(concerns, CollectionsFragment.class, f -> true);
        Home.shown(collections, "英语自然拼读");
        Home.row(collections, "三年级数学思维").performClick();
        // Opening a course does not close the collections list, so its rows can be tapped below.
        assertTrue(Screens.next() instanceof VideoCourseActivity);

        // tvCollection in the row removes the collection; Screens.await then waits until the row's
        // text is gone.
        Home.tap(Home.row(collections, "三年级数学思维"), R.id.tvCollection);
        Screens.await(() -> Home.find(collections, "三年级数学思维") == null);
        assertTrue(Screens.texts(collections).contains("英语自然拼读"));
        // The backend keeps collection ids per user; the removed course is k1 and the one left is
        // k2.
        String left = Backend.state().getAsJsonObject("collections").getAsJsonArray("10001").toString();
        assertFalse(left, left.contains("\"k1\""));
        assertTrue(left.contains("\"k2\""));
    }

    @Test
    public void eventRegistrationsListTheEventsAndShowTheSignUpDetails() {
        // tvSignUp on the user tab opens the registrations list.
        userTab().findViewById(R.id.tvSignUp).performClick();
        EventRegistrationActivity events = Screens.next();
        View list = events.findViewById(R.id.container);
        Home.shown(list, "数学思维公开课");
        Home.tap(Home.row(list, "春季亲子阅读营"), R.id.tvSeeDetails);
        EventRegistrationDetailsActivity details = Screens.next();
        View root = details.getWindow().getDecorView();
        // Waiting for the phone number means the details have loaded before all texts are read.
        Home.shown(root, "13800000001");
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("春季亲子阅读营", "李华", "孩子姓名", "小明", "三年级")));
        // The event title shows exactly once on the details screen.
        assertEquals(1, texts.stream().filter("春季亲子阅读营"::equals).count());
    }
}
