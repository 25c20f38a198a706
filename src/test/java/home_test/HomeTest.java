/*
 * Tests the Home tab after login: greeting, grade, subject tabs, the featured list with its
 * offers, recommended teachers, courses and banners. Each test starts with Home.main, which logs
 * in the seeded parent and closes the pop ad unless it is kept, except the new-parent test, which
 * logs in by SMS code and calls Home.start. The grade dialog changes the grade id in UserPrefs
 * and, with it, the tabs and lists. Following is checked against the backend's follows, and the
 * pop ad against the counter that AppLocalStatus keeps as count, underscore, date.
 */
package home_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import app.AppTest;
import app.Screens;
import app.common.DateUtils;
import androidx.recyclerview.widget.RecyclerView;
import app.course.TeacherProfile;
import app.auth.LocalUserInfo;
import app.home.AdDialog;
import app.teacher.UserApi;
import server.Backend;
import com.drakeet.multitype.MultiTypeAdapter;
import app.home.FeaturedListFragment;
import app.prefs.AppLocalStatus;
import app.prefs.UserPrefs;
import com.angcyo.tablayout.DslTabLayout;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.course.VideoPlayActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.to.aboomy.pager2banner.Banner;
import grade.dialog.SetGradeDialog;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The Home tab: greeting, grade and subjects, banners, new-user offers, teachers, courses and the pop ad. */
@Config(qualifiers = "h2400dp")
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheGradeSubjectsBannersOffersRecommendedTeachersAndCourses() {
        // keepAd true leaves the pop ad open, so this test checks it and closes it itself.
        MainActivity main = Home.main(true);
        Dialog ad = Screens.dialog(main);
        assertTrue("the day's pop ad shows", ad instanceof AdDialog);
        ad.findViewById(R.id.ivClose).performClick();
        assertNull(Screens.dialog(main));

        assertEquals("Hello, 李华", Home.text(main, R.id.tvHello));
        Home.shown(main.findViewById(R.id.rlGrade), "三年级");
        // A fixed Featured tab comes first, then the subjects of the parent's grade.
        assertEquals(List.of("Featured", "语文", "数学", "英语"), Screens.texts(main.findViewById(R.id.tabLayout)));
        View featured = Home.page(main, FeaturedListFragment.class, f -> true);
        // Waiting for one teacher row means the list has loaded before all of its texts are read.
        Home.shown(featured, "李老师");
        List<String> texts = Screens.texts(featured);
        assertTrue(texts.toString(), texts.containsAll(List.of("新人专享", "Teachers", "张老师", "Courses", "三年级数学思维", "英语自然拼读", "数学直播课")));
        assertFalse("only recommended teachers", texts.contains("王老师"));
        // The Banner wraps a ViewPager2, whose adapter count is the number of banners, 3 here.
        assertEquals(3, Screens.find(Screens.find(featured, Banner.class), ViewPager2.class).getAdapter().getItemCount());

        // tvTry on a teacher row starts the audition video.
        Home.tap(Home.row(featured, "李老师"), R.id.tvTry);
        assertTrue("the audition plays", Screens.next() instanceof VideoPlayActivity);
    }

    @Test
    public void choosingAnotherGradeChangesSubjectsTeachersAndCourses() {
        MainActivity main = Home.main(false);
        View featured = Home.page(main, FeaturedListFragment.class, f -> true);
        Home.shown(featured, "张老师");
        main.findViewById(R.id.rlGrade).performClick();
        Dialog dialog = Screens.dialog(main);
        assertTrue(dialog instanceof SetGradeDialog);
        Home.shown(dialog.getWindow().getDecorView(), "初一").performClick();
        Screens.idle(100);
        // Picking a grade closes the dialog.
        assertFalse(dialog.isShowing());

        assertEquals("初一", Home.text(main, R.id.tvGrade));
        // The choice is stored as the grade id, g7 for this grade.
        assertEquals("g7", UserPrefs.INSTANCE.getDefaultGradeId());
        assertEquals(List.of("Featured", "语文", "数学", "英语", "物理"), Screens.texts(main.findViewById(R.id.tabLayout)));
        // After the change, the old FeaturedListFragment can still be found while it is removing,
        // so the predicate picks the new one.
        View page = Home.page(main, FeaturedListFragment.class, f -> !f.isRemoving());
        // Waits for a teacher of the new grade before reading the page.
        Home.shown(page, "赵老师");
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("李老师", "初中物理直播")));
        assertFalse(texts.contains("张老师"));
        assertFalse(texts.contains("三年级数学思维"));
    }

    @Test
    public void aNewParentWithoutAGradeIsAskedForOneWhenHomeOpens() {
        String mobile = "13900000009";
        UserApi api = new UserApi();
        // The request makes the backend record a code for this number, which the login below reads
        // back.
        api.requestSmsCode(mobile).subscribe(r -> { }, e -> { });
        Screens.await(() -> Backend.lastSmsCode(mobile) != null);
        api.loginByCode(mobile, Backend.lastSmsCode(mobile)).subscribe(u -> { }, e -> { });
        // A non-empty login token shows that the code login has finished.
        Screens.await(() -> !LocalUserInfo.INSTANCE.getLoginToken().isEmpty());
        // "2_" with today's date counts two starts already; this start becomes the third, past the
        // popRule of 2, so only the grade dialog appears.
        AppLocalStatus.INSTANCE.setMainAdCount("2_" + DateUtils.INSTANCE.formatDate(System.currentTimeMillis())); // no pop ad today
        MainActivity main = Home.start();
        // A parent without a grade gets the grade dialog as soon as the tabs open.
        Screens.await(() -> Screens.dialog(main) instanceof SetGradeDialog);
        Dialog dialog = Screens.dialog(main);
        assertTrue(dialog instanceof SetGradeDialog);
        Home.shown(dialog.getWindow().getDecorView(), "初二").performClick();
        Screens.idle(100);
        assertEquals("初二", Home.text(main, R.id.tvGrade));
        assertEquals("g8", UserPrefs.INSTANCE.getDefaultGradeId());
        assertEquals(List.of("Featured", "语文", "数学", "英语", "物理"), Screens.texts(main.findViewById(R.id.tabLayout)));
    }

    @Test
    public void followingATeacherFromItsCardChangesTheServerAndTheButton() {
        MainActivity main = Home.main(false);
        View featured = Home.page(main, FeaturedListFragment.class, f -> true);
        View card = Home.row(featured, "李老师");
        assertFalse(card.findViewById(R.id.btnCollect).isSelected());
        // The adapter items are kept from before the follow, so the reload can be detected below.
        List<?> before = ((MultiTypeAdapter) Screens.find(featured, RecyclerView.class).getAdapter()).getItems();
        // The TeacherProfile with id t2 is the object the reload must replace.
        Object teacher = before.stream().filter(i -> i instanceof TeacherProfile t && "t2".equals(t.getTeacherId())).findFirst().get();
        Home.tap(card, R.id.btnCollect);
        // The backend's follows for parent 10001 must list t2 before the button is checked.
        Screens.await(() -> Home.follows("t2"));
        assertTrue(Home.follows("t2"));
        // a follow reloads the list
        Screens.await(() -> !((MultiTypeAdapter) Screens.find(featured, RecyclerView.class).getAdapter()).getItems().contains(teacher));
        assertTrue(Home.row(featured, "李老师").findViewById(R.id.btnCollect).isSelected());

        // The row is looked up again after the reload, and a second tap unfollows.
        Home.tap(Home.row(featured, "李老师"), R.id.btnCollect);
        Screens.await(() -> !Home.follows("t2"));
        assertFalse(Home.follows("t2"));
        // t1 is followed in the seed and must stay followed.
        assertTrue("other follows stay", Home.follows("t1"));
        Screens.await(() -> !Home.row(featured, "李老师").findViewById(R.id.btnCollect).isSelected());
        assertFalse(Home.row(featured, "李老师").findViewById(R.id.btnCollect).isSelected());
    }

    @Test
    public void thePopAdShowsAsOftenADayAsItsPopRuleSays() {
        // the seeded pop ad has popRule 2
        MainActivity first = Home.main(false);
        // The first start of the day stores the count 1 with today's date.
        assertTrue(AppLocalStatus.INSTANCE.getMainAdCount().startsWith("1_"));
        // Starting the tabs again counts 2, still within popRule 2, so the ad shows.
        MainActivity.Companion.start(first, null);
        MainActivity second = Screens.next();
        Screens.await(() -> Screens.dialog(second) != null);
        assertTrue(Screens.dialog(second) instanceof AdDialog);
        // Tapping the ad image opens a web page with the offer link under "extra_url".
        Screens.dialog(second).findViewById(R.id.ivAD).performClick();
        Activity offer = Screens.next();
        assertEquals("the ad opens its offer page", "https://apph5.edu-app.example/app-ps/#/experienceClass",
                offer.getIntent().getStringExtra("extra_url"));

        MainActivity.Companion.start(second, null);
        MainActivity third = Screens.next();
        // The third start raises the count to 3 without showing the ad; the idle gives a dialog
        // time to appear if there were one.
        Screens.await(() -> AppLocalStatus.INSTANCE.getMainAdCount().startsWith("3_"));
        Screens.idle(1000);
        assertNull("a third time the same day shows nothing", Screens.dialog(third));

        // 86,400,000 ms is 24 hours, so this is yesterday's date in the same format.
        String yesterday = DateUtils.INSTANCE.formatDate(System.currentTimeMillis() - 86_400_000L);
        // With a stored date other than today, the next start begins the count again at 1 and
        // shows the ad.
        AppLocalStatus.INSTANCE.setMainAdCount("3_" + yesterday);
        MainActivity.Companion.start(third, null);
        MainActivity nextDay = Screens.next();
        Screens.await(() -> Screens.dialog(nextDay) != null);
        assertTrue("a new day shows it again", Screens.dialog(nextDay) instanceof AdDialog);
        assertTrue(AppLocalStatus.INSTANCE.getMainAdCount().startsWith("1_"));
    }
}
