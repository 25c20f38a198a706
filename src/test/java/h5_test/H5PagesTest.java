/*
 * Checks which url the H5 screen is opened with from each of the app's entry points: the login
 * screen's agreement and privacy links, the splash banner ad, H5Navigator, and
 * ActivityJumper.openH5Page for each kind of banner. A url is read either from the web view of the
 * next screen or from the extra_url of the intent a call starts, and null means nothing was
 * started.
 */
package h5_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.AppTest;
import app.Screens;
import app.auth.LocalUserInfo;
import app.banner.Banner2;
import app.h5.AppPageUrls;
import app.h5.CoursePageUrls;
import app.h5.H5Navigator;
import app.prefs.AppLocalStatus;
import app.ui.ActivityJumper;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.h5.H5CallActivity;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import com.fentetia.xbx.pager.main.ADActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's links and banners open their pages in the H5 screen. */
public class H5PagesTest extends AppTest {

    @Test
    public void loginLinksAndTheSplashBannerOpenTheirPages() {
        LoginByCodeActivity login = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        TextView links = login.findViewById(R.id.tvPrivacyReaded);
        // clickLink calls the first span whose text contains the string resource's text, so the
        // span does not need to cover the whole label.
        H5.clickLink(links, login.getString(R.string.agreement));
        assertEquals(CoursePageUrls.INSTANCE.getServiceAgreementUrl(), H5.url(Screens.next()));
        H5.clickLink(links, login.getString(R.string.privacy));
        assertEquals(CoursePageUrls.INSTANCE.getPrivacyUrl(), H5.url(Screens.next()));

        // With both flags set, the splash goes on to the ad screen that shows the banner, as in
        // Course.home.
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ADActivity ad = Screens.next();
        // The image gets its click listener only after the banner data arrives, so the test polls
        // for the listener before clicking.
        Screens.await(() -> ad.findViewById(R.id.ivAD).hasOnClickListeners());
        ad.findViewById(R.id.ivAD).performClick();
        assertEquals("the seeded splash banner's target", "https://apph5.edu-app.example/app-ps/#/Activity", H5.url(Screens.next()));
    }

    /**
     * H5.started drops any intents started earlier, so null here means this call itself started
     * nothing.
     */
    private static String opened(Runnable open) {
        Intent intent = H5.started(open);
        return intent == null ? null : intent.getStringExtra("extra_url");
    }

    private static Banner2 banner(String type, String targetId, String url) {
        Banner2 banner = new Banner2();
        banner.setTargetType(type);
        banner.setTargetId(targetId);
        banner.setTargetUrl(url);
        return banner;
    }

    @Test
    public void navigatorAndBannersPickTheRightUrl() {
        logIn();
        Activity from = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        assertEquals(CoursePageUrls.INSTANCE.getAboutUrl(), opened(() -> H5Navigator.INSTANCE.openAbout(from)));
        assertEquals(CoursePageUrls.INSTANCE.getUnderstandUrl(), opened(() -> H5Navigator.INSTANCE.openUnderstand(from)));
        // A code banner ignores its url and builds the activity page url from its target id and
        // the logged-in user's id, which is why the test logs in first.
        assertEquals("a code banner opens the activity page for the user", AppPageUrls.INSTANCE.getActivityUrl() + "?id=e7&userId="
                + LocalUserInfo.INSTANCE.getUserId(), opened(() -> ActivityJumper.INSTANCE.openH5Page(from, banner(Banner2.TYPE_CODE, "e7", "x"))));
        // For any other type, an absolute target url is opened exactly as given.
        assertEquals("https://apph5.edu-app.example/p", opened(() -> ActivityJumper.INSTANCE.openH5Page(from, banner("1", "e7", "https://apph5.edu-app.example/p"))));
        assertEquals("a relative target joins the parents' base", CoursePageUrls.INSTANCE.getBaseUrl() + "#/news",
                opened(() -> ActivityJumper.INSTANCE.openH5Page(from, banner("1", null, "#/news"))));
        assertNull("no target, no page", opened(() -> ActivityJumper.INSTANCE.openH5Page(from, banner(Banner2.TYPE_CODE, "", ""))));
    }
}
