package app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.fentetia.xbx.pager.main.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.Backend;

/**
 * The app's start (README): launches the manifest's launcher activity with the backend stand-in
 * running, goes through the first run (privacy, guide) to the login screen, logs in with the SMS code to the
 * main tabs, then starts again (splash banner, countdown), and prints each screen it reaches and saves a PNG of it.
 * Run it with `mvn test -Dtest=AppStart`; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        // Started before the launcher activity, so its first requests reach the backend.
        Backend.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle(100);
        Screens.print(screen);
        Dialog privacy = Screens.dialog();
        // The privacy dialog may not be shown, so it is clicked only when present.
        if (privacy != null) {
            privacy.findViewById(com.fentetia.xbx.R.id.tvPositive).performClick();
            Screens.idle(100);
        }
        // At most eight hops, so a screen loop cannot run forever.
        for (int i = 0; i < 8 && screen != null; i++) {
            Activity next = Screens.next();
            // The guide starts nothing by itself, so the test jumps to its last page and taps the
            // entry.
            if (next == null && screen.getClass().getSimpleName().equals("GuideActivity")) {
                // the guide's last page leads on to the login screen
                androidx.viewpager2.widget.ViewPager2 pager = screen.findViewById(com.fentetia.xbx.R.id.viewPager);
                // Page index 2 is the last page. No smooth scroll, so the page is in place at
                // once.
                pager.setCurrentItem(2, false);
                Screens.idle(100);
                Screens.print(screen);
                pager.findViewWithTag(null);
                View holder = null;
                // Pages can share the holder id, so isShown keeps only the page on screen. The
                // last match wins.
                for (View v : screen.getWindow().getDecorView().getTouchables()) {
                    if (v.getId() == com.fentetia.xbx.R.id.holder && v.isShown()) {
                        holder = v;
                    }
                }
                if (holder != null) {
                    holder.performClick();
                    Screens.idle(100);
                }
                next = Screens.next();
            }
            if (next == null) {
                break;
            }
            Screens.print(next);
            screen = next;
        }
        // Reached only when the first run ended on the code login screen.
        if (screen != null && screen.getClass().getSimpleName().equals("LoginByCodeActivity")) {
            // logs in with the SMS code the backend stand-in sends, as a user would
            ((android.widget.EditText) screen.findViewById(com.fentetia.xbx.R.id.etPhone)).setText("13800000001");
            ((android.widget.CheckBox) screen.findViewById(com.fentetia.xbx.R.id.cbPrivacy)).setChecked(true);
            screen.findViewById(com.fentetia.xbx.R.id.btnGetCode).performClick();
            // The same phone number must be used when looking up the SMS code below.
            Activity enter = Screens.next();
            if (enter != null) {
                Screens.print(enter);
                ((android.widget.EditText) enter.findViewById(com.fentetia.xbx.R.id.etCode)).setText(Backend.lastSmsCode("13800000001"));
                Activity main = Screens.next();
                if (main != null) {
                    // A longer idle than the other steps before printing the main tabs.
                    Screens.idle(2_000);
                    Screens.print(main);
                }
            }
        }
        // The second start comes after the login, so it takes the returning path instead of
        // privacy and guide.
        System.out.println("== second start");
        screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle(100);
        // Four hops suffice for the returning path.
        for (int i = 0; i < 4 && screen != null; i++) {
            Activity next = Screens.next();
            if (next == null) {
                break;
            }
            Screens.print(next);
            screen = next;
        }
    }
}
