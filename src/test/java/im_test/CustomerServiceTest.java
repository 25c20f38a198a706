/*
 * Checks that each way into the consultant chat starts a chat aimed at the expected consultant.
 * Every test starts from the seeded parent's tabs through Im.main, clicks an entry, and
 * assertChatWith reads the target id and display name from the extras of the activity that click
 * started. The user tab's service entry, the home About card and a teacher card all lead to
 * consultant c1. Teacher t3's own page leads to c2.
 */
package im_test;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.teacher.TeacherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The customer service (course consultant) chat. */
public class CustomerServiceTest extends AppTest {

    /** "customer service" on the user tab opens the chat with the course consultant. */
    @Test
    public void theServiceEntryOpensTheChatWithTheConsultant() {
        MainActivity main = Im.main();
        main.findViewById(R.id.tvUser).performClick();
        // Lets the user tab settle before its service entry is looked up and clicked.
        Screens.idle(200);
        main.findViewById(R.id.tvService).performClick();
        assertChatWith("c1", "陈顾问");
    }

    /** The home About card and a teacher card open the same chat; a teacher's page opens the chat with that teacher's consultant. */
    @Test
    public void theHomeCardsAndTheTeacherPageOpenTheConsultantChat() {
        MainActivity main = Im.main();
        // The home list fills asynchronously. Waiting for more than three items lets the scan
        // below find the About and teacher cards; too early a scan would leave them null.
        Screens.await(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 3;
        });
        RecyclerView home = main.findViewById(R.id.recyclerView);
        View about = null;
        View teacher = null;
        // Im.rows lays the list out 20000 pixels tall, so off-screen cards are children too. Each
        // loop keeps the first row holding the view; if no row holds it, the click below throws a
        // NullPointerException.
        for (View row : Im.rows(home)) {
            about = about != null ? about : row.findViewById(R.id.tvService);
            teacher = teacher != null ? teacher : row.findViewById(R.id.tvGetClass);
        }
        about.performClick();
        assertChatWith("c1", "陈顾问");
        teacher.performClick();
        assertChatWith("c1", "陈顾问");

        // The teacher page is built directly with t3 as its extra, not reached from the home list.
        Intent page = new Intent(main, TeacherActivity.class).putExtra("extra_teacher_id", "t3");
        Activity t3 = Robolectric.buildActivity(TeacherActivity.class, page).setup().get();
        t3.findViewById(R.id.btnSendMsg).performClick();
        assertChatWith("c2", "刘顾问");
    }

    /**
     * Must be called right after the click that starts the chat, once per click, since it takes
     * the next started activity.
     */
    private static void assertChatWith(String id, String name) {
        Activity chat = Screens.next();
        assertEquals(id, chat.getIntent().getStringExtra("extra_target_id"));
        assertEquals(name, chat.getIntent().getStringExtra("extra_name"));
    }

}
