/*
 * Opens the Lessons tab and checks its web view: the class page url, an auth header built from the
 * stored token, and the bridge object registered as client.
 */
package h5_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppTest;
import app.Screens;
import app.auth.LocalUserInfo;
import app.h5.CoursePageUrls;
import app.h5.JsBridgeDelegate;
import app.web.bridge.WebBridgeFragment;
import com.fentetia.xbx.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The Lessons tab shows the class page in the bridge-enabled web fragment. */
public class LessonsTest extends AppTest {

    @Test
    public void lessonsTabLoadsTheClassPageWithTheTokenAndTheBridge() {
        WebBridgeFragment page = H5.lessons();
        ShadowWebView web = H5.web(page);
        assertEquals(CoursePageUrls.INSTANCE.getAttendClassUrl(), web.getLastLoadedUrl());
        assertEquals("XingCloud " + LocalUserInfo.INSTANCE.getToken(), web.getLastAdditionalHttpHeaders().get("XingAuthToken"));
        assertTrue(web.getJavascriptInterface("client") instanceof JsBridgeDelegate);

        // Leaving the tab and coming back loads a javascript refresh call instead of the class url
        // again, so the last loaded url is that script.
        page.requireActivity().findViewById(R.id.tvHome).performClick();
        page.requireActivity().findViewById(R.id.tvClass).performClick();
        Screens.idle(100);
        assertEquals("coming back to the tab refreshes the page", "javascript:refresh()", web.getLastLoadedUrl());
    }
}
