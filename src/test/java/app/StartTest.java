/*
 * Walks the app's start-up screens, beginning each case from SplashActivity. On a first run the
 * privacy dialog shows; accepting stores the consent and leads to the guide, while declining
 * finishes the splash with nothing started. With the consent and guide flags already set, the
 * splash leads to ADActivity, whose countdown ends in the login screen or, once logged in, in
 * MainActivity. Each step reads the next started intent through Screens.next(), so the asserts
 * depend on the order in which the app starts activities.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.viewpager2.widget.ViewPager2;
import app.prefs.AppLocalStatus;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import com.fentetia.xbx.pager.main.ADActivity;
import com.fentetia.xbx.pager.main.GuideActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: privacy consent, the guide, the splash banner and the way on. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForConsentThenShowsTheGuideThenTheLogin() {
        // Nothing is set before setup, so the splash starts in its first-run state and its consent
        // dialog is found by having this splash as its base context.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = Screens.dialog(splash);
        assertNotNull("the privacy dialog shows on the first run", privacy);
        privacy.findViewById(R.id.tvPositive).performClick();
        assertTrue(AppLocalStatus.INSTANCE.isShowPrivacy());

        GuideActivity guide = Screens.next();
        assertNotNull(guide);
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Jumps straight to the last of the three pages without animation; the idle lets that page
        // bind before its holder view is clicked.
        pager.setCurrentItem(2, false);
        Screens.idle(100);
        guide.getWindow().getDecorView().findViewById(R.id.holder).performClick();
        assertTrue(Screens.next() instanceof LoginByCodeActivity);
    }

    @Test
    public void decliningTheConsentClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.dialog(splash).findViewById(R.id.tvNegative).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppLocalStatus.INSTANCE.isShowPrivacy());
        // Screens.next() waits up to 10 s and then returns null when no activity was started, so
        // this assert also costs that wait.
        assertNull(Screens.next());
    }

    @Test
    public void laterRunShowsTheSplashBannerThenTheLoginOrTheTabs() {
        // Both flags set skip the consent dialog and the guide, so the splash goes straight to the
        // banner screen.
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ADActivity ad = Screens.next();
        assertNotNull(ad);
        int shown = Integer.parseInt(((android.widget.TextView) ad.findViewById(R.id.tvTime)).getText().toString());
        // The countdown is read after Screens.next() has already idled, so the range allows for
        // ticks that ran meanwhile.
        assertTrue("counts down from 3", shown >= 1 && shown <= 3);
        assertTrue("the countdown ends in the login screen", Screens.next() instanceof LoginByCodeActivity);

        // The same splash path, now with a stored login, must end on the tabs with the home tab
        // selected.
        logIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Screens.next() instanceof ADActivity);
        MainActivity main = Screens.next();
        assertNotNull(main);
        assertTrue(main.findViewById(R.id.tvHome).isSelected());
    }

    @Test
    public void tappingTheSplashBannerOpensItsPageAndSkipGoesOnAtOnce() {
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ADActivity ad = Screens.next();
        android.view.View banner = ad.findViewById(R.id.ivAD);
        // The banner may not have its click listener yet when the screen first shows, so the test
        // waits for it before clicking.
        Screens.await(banner::hasOnClickListeners);
        banner.performClick();
        // The two started activities are collected as strings in a set because their order is not
        // asserted; String.valueOf keeps a null from failing before the assert.
        java.util.Set<String> opened = new java.util.HashSet<>();
        opened.add(String.valueOf(Screens.next()));
        opened.add(String.valueOf(Screens.next()));
        assertTrue("the banner's page opens over the next screen, not over the ad", ad.isFinishing());
        assertTrue("the login and the banner's page: " + opened, opened.stream().anyMatch(a -> a.contains("LoginByCodeActivity"))
                && opened.stream().anyMatch(a -> a.contains("H5CallActivity")));

        Robolectric.buildActivity(SplashActivity.class).setup();
        ADActivity second = Screens.next();
        // Skip must finish the banner screen at once, without waiting out the countdown.
        second.findViewById(R.id.flSkip).performClick();
        Screens.idle(100);
        assertTrue(second.isFinishing());
    }
}
