package app;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Backend;

/** Base of the job tests: the app under Robolectric, with the backend stand-in started and reseeded. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded parent (stubs/server/seed.json). */
    public static final String PARENT_MOBILE = "13800000001";
    public static final String PARENT_PASSWORD = "abc12345";

    @Before
    public void startBackend() {
        // Reset runs on every test, after start, so each test begins from the seed data whatever
        // earlier tests changed.
        Backend.start();
        Backend.reset();
    }

    /** Logs the seeded parent in through the app's own login code (app.teacher.UserApi), as the password screen does. */
    public static void logIn() {
        // Both callbacks are empty because the stored token and login flag below decide success; a
        // failed login only shows up in later assertions.
        new app.teacher.UserApi().parentLogin(PARENT_MOBILE, PARENT_PASSWORD).subscribe(user -> { }, error -> { });
        Screens.await(() -> !app.auth.LocalUserInfo.INSTANCE.getLoginToken().isEmpty()
                && app.prefs.AppLocalStatus.INSTANCE.isLoggedIn());
    }
}
