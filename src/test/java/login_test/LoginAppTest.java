package login_test;

import app.AppTest;
import app.auth.LocalUserInfo;
import app.prefs.UserPrefs;
import org.junit.Before;

/** AppTest whose user caches (kept by the app's objects across tests in one JVM) start empty like the fresh preferences. */
public abstract class LoginAppTest extends AppTest {
    @Before
    public void forgetTheLastUser() {
        // Clear the session first, then reload the preferences, so the cached user matches the
        // fresh preferences.
        LocalUserInfo.INSTANCE.clearSession();
        UserPrefs.INSTANCE.loadFromPrefs();
    }
}
