/*
 * Tests the paged teacher and collection lists. A subject tab on Home shows HomeTeacherFragment
 * with that subject id, listing the grade's teachers of that subject only; "View all" on the
 * Teachers row opens every teacher of the grade. The paging test adds eleven collections through
 * CourseRepository2 so there are 13, then checks that the collections list shows 10 and that
 * loading more adds the last 3.
 */
package home_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.home.FeaturedListFragment;
import app.social.CollectionsFragment;
import app.teacher.CourseRepository2;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.teacher.AllTeacherActivity;
import com.fentetia.xbx.pager.user.ConcernsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import home.HomeTeacherFragment;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import server.Backend;

/** The teachers of one subject (a Home tab) and all teachers of the grade; paged lists. */
@Config(qualifiers = "h2400dp")
public class TeachersTest extends AppTest {

    @Test
    public void aSubjectTabListsTheGradesTeachersOfThatSubject() {
        MainActivity main = Home.main(false);
        Home.shown(main.findViewById(R.id.tabLayout), "数学").performClick();
        // Each subject tab can have its own HomeTeacherFragment, so the predicate picks the one
        // whose "extra_subject_id" is "2", the tab just tapped.
        View page = Home.page(main, HomeTeacherFragment.class, f -> "2".equals(f.requireArguments().getString("extra_subject_id")));
        View card = Home.row(page, "张老师");
        // The card's subject label matches the tab.
        assertEquals("数学", ((android.widget.TextView) card.findViewById(R.id.tvSubject)).getText().toString());
        List<String> texts = Screens.texts(page);
        assertFalse("not a maths teacher", texts.contains("李老师"));
        // Teachers of other subjects and of other grades are both left out.
        assertFalse("not in this grade", texts.contains("赵老师"));
    }

    @Test
    public void viewAllTeachersListsEveryTeacherOfTheGrade() {
        MainActivity main = Home.main(false);
        View featured = Home.page(main, FeaturedListFragment.class, f -> true);
        // tvAll on the Teachers header row opens the full list.
        Home.tap(Home.row(featured, "Teachers"), R.id.tvAll);
        AllTeacherActivity all = Screens.next();
        Home.shown(all.findViewById(R.id.toolbar), "All teachers");
        View list = all.findViewById(R.id.recyclerView);
        Home.shown(list, "王老师");
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("张老师", "李老师")));
        // A teacher of another grade does not appear.
        assertFalse(texts.contains("赵老师"));
        Home.row(list, "王老师").performClick();
        assertTrue(Screens.next() instanceof com.fentetia.xbx.pager.teacher.TeacherActivity);
    }

    @Test
    public void aListLoadsTenAtATimeAndLoadingMoreAppendsTheNextPage() {
        MainActivity main = Home.main(false);
        // eleven more collections (13 in all): courses k3-k6, videos v1-v7
        CourseRepository2 courses = new CourseRepository2();
        // Courses (k ids) are collected with type 1 and videos (v ids) with type 2; each subscribe
        // sends the request and ignores its result.
        for (String id : new String[] {"v4", "k3", "k4", "k5", "k6", "v1", "v2", "v3", "v5", "v6", "v7"}) {
            courses.collect(id, id.startsWith("k") ? 1 : 2).subscribe(r -> { }, e -> { });
        }
        // Two collections from the seed plus these eleven make 13.
        Screens.await(() -> Backend.state().getAsJsonObject("collections").getAsJsonArray("10001").size() == 13);

        ConcernsActivity.Companion.start(main);
        ConcernsActivity concerns = Screens.next();
        Home.shown(concerns.findViewById(R.id.tabLayout), "Collect").performClick();
        View page = Home.page(concerns, CollectionsFragment.class, f -> true);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 13.
        Screens.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The refresh layout must be idle first; autoLoadMore returns false while a refresh or
        // load is still running.
        Screens.await(() -> refresh.getState() == RefreshState.None);
        assertTrue("more can be loaded after a full page", refresh.autoLoadMore());
        // Loading more appends the last 3, 10 + 3 = 13.
        Screens.await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
