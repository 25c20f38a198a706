/*
 * Exercises the JsBridge object that the web page reaches as window.client. Each call runs on its
 * own thread, as a call from the page would. The intent a call starts is checked for its target
 * screen and, where given, one extra. The second test calls the bridge from an H5 screen showing
 * the about page and checks the consultant chat, the token, the user JSON and going back.
 */
package h5_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.AppTest;
import app.Screens;
import app.auth.LocalUserInfo;
import app.h5.CoursePageUrls;
import app.h5.JsBridge;
import app.web.bridge.WebBridgeFragment;
import com.fentetia.im.pager.ConversationActivity;
import com.fentetia.live.data.bean.Replay;
import com.fentetia.order.pager.OrderActivity;
import com.fentetia.order.pager.PaySuccessActivity;
import com.fentetia.xbx.pager.course.VideoCourseActivity;
import com.fentetia.xbx.pager.course.VideoPlayActivity;
import com.fentetia.xbx.pager.h5.H5CallActivity;
import com.fentetia.xbx.pager.settings.SettingsActivity;
import com.fentetia.xbx.pager.teacher.TeacherActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The bridge's methods, called as the page calls them, each open their screen or answer. */
public class BridgeTest extends AppTest {

    /**
     * A null extra skips the extra check. The value is compared with equals against the raw bundle
     * value, so its type must match as well, for example a String id.
     */
    private static void assertOpens(Class<?> screen, String extra, Object value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getExtras().get(extra));
        }
    }

    @Test
    public void pageCallsOpenTheirScreens() {
        JsBridge client = H5.client(H5.lessons());
        assertOpens(OrderActivity.class, null, null, H5.started(client::toOrderListUI));
        assertOpens(PaySuccessActivity.class, "extra_target_id", "T100", H5.started(() -> client.toPaySuccessUI("T100")));
        assertOpens(SettingsActivity.class, null, null, H5.started(client::toSettingsUI));
        // An absolute url is passed through unchanged, while one that starts with # is joined to
        // the course pages' base url on the next line.
        assertOpens(H5CallActivity.class, "extra_url", "https://apph5.edu-app.example/x", H5.started(() -> client.toH5UI("https://apph5.edu-app.example/x")));
        assertOpens(H5CallActivity.class, "extra_url", CoursePageUrls.INSTANCE.getBaseUrl() + "#/news", H5.started(() -> client.toH5UI("#/news")));
        assertOpens(VideoCourseActivity.class, "extra_course_id", "k1", H5.started(() -> client.toVideoUI("k1")));
        assertOpens(TeacherActivity.class, "extra_teacher_id", "t1", H5.started(() -> client.toTeacherUI("t1")));
        assertOpens(ConversationActivity.class, "extra_target_id", "t2", H5.started(() -> client.toChatUI("t2")));
        // The play call wraps its url, id and last play time into a one-item Replay list, stored
        // under the extra_video_url extra that VideoPlayTest also reads.
        Intent play = H5.started(() -> client.toVideoPlayUI("https://v/1.mp4", "v1", 30L));
        assertOpens(VideoPlayActivity.class, null, null, play);
        Replay replay = (Replay) play.getParcelableArrayListExtra("extra_video_url").get(0);
        assertEquals("https://v/1.mp4 v1 30", replay.getVideoUrl() + " " + replay.getVideoId() + " " + replay.getLastPlayTime());
    }

    @Test
    public void pageAsksForTheConsultantTheUserAndGoesBack() {
        // This test logs in itself; the first test gets its login from H5.lessons.
        logIn();
        H5CallActivity screen = Robolectric.buildActivity(H5CallActivity.class,
                new Intent().putExtra("extra_url", CoursePageUrls.INSTANCE.getAboutUrl())).setup().get();
        WebBridgeFragment page = H5.page(screen);
        JsBridge client = H5.client(page);
        // The consultant call is run through fromPage like any other bridge call, and the chat it
        // opens is read from Screens rather than from a captured intent.
        H5.fromPage(client::toConsultantUI);
        ConversationActivity chat = Screens.next();
        assertEquals("the seeded consultant", "c1", chat.getIntent().getStringExtra("extra_target_id"));

        assertEquals(LocalUserInfo.INSTANCE.getToken(), client.getToken());
        JsonObject user = JsonParser.parseString(client.getUserInfo()).getAsJsonObject();
        // Both fields are joined into one string so that a failed assertion shows them together.
        assertEquals("10001 李华", user.get("userId").getAsString() + " " + user.get("username").getAsString());
        H5.fromPage(client::goBack);
        assertTrue(screen.isFinishing());
    }
}
