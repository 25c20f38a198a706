/*
 * Drives reporting another user end to end and checks what reached the test backend. The full test
 * has user 10004 message the parent so a conversation exists. It then goes from the chat's "more"
 * to the settings, which show the peer's nickname, and on to the report screen. There it picks a
 * reason, types text, adds a picture through the fake gallery and submits. The first entry of the
 * backend's reports array is then checked. The second test skips the reason choice and expects a
 * toast and an empty reports array.
 */
package im_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.AppTest;
import app.Screens;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.im.pager.ReportActivity;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.google.gson.JsonObject;
import java.io.File;
import org.junit.Test;
import server.Backend;

/** The chat settings and reporting the other user. */
public class ReportTest extends AppTest {

    /** Chat "more" opens the settings with the other user; the report uploads its picture and is sent. */
    @Test
    public void theOtherUserIsReportedWithAPicture() throws Exception {
        MainActivity main = Im.main();
        // Must run before the pick. It grants the storage permissions and registers an app
        // answering ACTION_PICK, then returns a 40x30 PNG from the cache dir.
        File png = Im.gallery();
        Im.send("10004", "王芳", "hello");
        ConversationActivity.Companion.start(main, "10004", null);
        ConversationActivity chat = Screens.next();
        chat.findViewById(R.id.more).performClick();
        Activity settings = Screens.next();
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains("王芳"));
        settings.findViewById(R.id.tv_report).performClick();
        Activity report = Screens.next();
        report.findViewById(R.id.rbReason2).performClick();
        Im.type(report, R.id.ed_reason, "rude words");
        // Clicking the first tile of the picture list must open the gallery; otherwise
        // Im.pickImage fails with "no gallery opened".
        Im.rows(report.findViewById(R.id.recycler_view)).get(0).performClick();
        Im.pickImage(report, png);
        report.findViewById(R.id.btn_submit).performClick();
        // Upload and submit run asynchronously, so the test waits until the screen finishes before
        // reading the backend.
        Screens.await(report::isFinishing);

        // get(0) assumes this test's report is the only one in the array.
        JsonObject sent = Backend.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("10004", sent.get("userId").getAsString());
        assertEquals(68, sent.get("informTypeId").getAsInt());
        assertEquals("rude words", sent.get("reason").getAsString());
        // The sent image URLs must point at an uploaded file under "files/".
        assertTrue(sent.toString(), sent.get("imgUrls").toString().contains("files/"));
        assertTrue(report.isFinishing());
    }

    /** Without a reason nothing is sent. */
    @Test
    public void aReportNeedsAReason() {
        MainActivity main = Im.main();
        ReportActivity.Companion.start(main, "10004");
        Activity report = Screens.next();
        Im.type(report, R.id.ed_reason, "rude words");
        report.findViewById(R.id.btn_submit).performClick();
        // Nothing finishes here, so a fixed wait is used instead of await, and the absence of a
        // report is checked afterwards.
        Screens.idle(500);
        assertEquals("Please choose a reason", Im.toast());
        assertEquals(0, Backend.state().getAsJsonArray("reports").size());
    }
}
