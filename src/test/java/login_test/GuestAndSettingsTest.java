/*
 * Exercises guest browsing and the settings screens against the test backend. Guests enter through
 * the login screen's guest entry and may browse the home tab and settings. Lessons, chat, orders
 * and security instead send a guest to a login screen that can go back and hides the guest entry.
 * Logged-in flows set a password for an account made by SMS code, then check the masked number,
 * device check, upgrade toast and logout. Backend state is read through Backend to confirm writes
 * such as the new password.
 */
package login_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.Screens;
import app.auth.LocalUserInfo;
import app.prefs.AppLocalStatus;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.settings.DeviceDetectionActivity;
import com.fentetia.xbx.pager.settings.ModifyPasswordActivity;
import com.fentetia.xbx.pager.settings.SecurityActivity;
import com.fentetia.xbx.pager.settings.SettingsActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Backend;

/** Browsing as a guest and the settings (password, security, device check, upgrade, logout). */
public class GuestAndSettingsTest extends LoginAppTest {

    /** The login screen that requireLogin opens: with a back button and without the guest entry. */
    private static void assertAsksToLogIn() {
        // Takes the last activity started from the application. Each extra's default is the
        // opposite of the expected value, so a missing extra fails the check.
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the login screen opens", intent);
        assertEquals(LoginByCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_can_back", false));
        assertFalse(intent.getBooleanExtra("extra_can_enter", true));
    }

    /** The user tab of a freshly opened main screen. */
    private static View userTab(MainActivity main) {
        // Selects the user tab and returns its settings entry for the caller to click.
        Ui.click(main, R.id.tvUser);
        assertTrue(main.findViewById(R.id.tvUser).isSelected());
        return main.findViewById(R.id.tvSettings);
    }

    @Test
    public void guestBrowsesButLessonsChatAndAccountItemsAskToLogIn() {
        // Taps the guest entry on a fresh code login screen. The app must land on MainActivity
        // with the home tab selected and nobody logged in.
        Ui.click(Robolectric.buildActivity(LoginByCodeActivity.class).setup().get(), R.id.tvEnter);
        MainActivity main = Screens.next();
        assertNotNull(main);
        assertFalse(AppLocalStatus.INSTANCE.isLoggedIn());
        assertTrue(main.findViewById(R.id.tvHome).isSelected());

        Ui.click(main, R.id.tvClass);
        assertAsksToLogIn();
        Ui.click(main, R.id.tvChat);
        assertAsksToLogIn();
        // A refused tab must not take the selection, so it stays on home.
        assertTrue("the tab stays", main.findViewById(R.id.tvHome).isSelected());

        userTab(main);
        Ui.click(main, R.id.tvMyOrder);
        assertAsksToLogIn();
        Ui.click(main, R.id.tvSettings);
        SettingsActivity settings = Screens.next();
        assertNotNull("settings stay open to guests", settings);
        // Guests can open settings, but the logout entry is gone.
        assertEquals(View.GONE, settings.findViewById(R.id.tvLogout).getVisibility());
        Ui.click(settings, R.id.tvSecurity);
        assertAsksToLogIn();
    }

    /** The settings screen from the user tab of the main screen that the login opened. */
    private static SettingsActivity settings(MainActivity main) {
        // Waits until IM has logged in as the local user before opening settings, so the later
        // logout can be seen to end that IM login.
        Screens.await(() -> LocalUserInfo.INSTANCE.getUserId().equals(V2TIMManager.getInstance().getLoginUser()));
        userTab(main).performClick();
        return Screens.next();
    }

    @Test
    public void aPasswordLoginLeadsSecurityToTheAccountScreen() {
        logIn();
        // After a password login, security opens the account screen showing the seeded mobile
        // masked as 138****0001.
        Ui.click(settings(Robolectric.buildActivity(MainActivity.class).setup().get()), R.id.tvSecurity);
        SecurityActivity security = Screens.next();
        assertEquals("138****0001", Ui.text(security, R.id.tvMobile));
    }

    @Test
    public void settingsSetThePasswordShowSecurityAndLogOut() {
        // a new number logs in by SMS code: its account has no password yet
        Ui.click(Ui.codeLogin("13800000009", true), R.id.btnGetCode);
        // Types the code the backend last sent to this number, which completes the login and opens
        // the tabs.
        Ui.type(Screens.next(), R.id.etCode, Backend.lastSmsCode("13800000009"));
        MainActivity main = Screens.next();
        SettingsActivity settings = settings(main);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvLogout).getVisibility());

        Ui.click(settings, R.id.tvSecurity);
        ModifyPasswordActivity modify = Screens.next();
        // The account has no password yet, so the screen is titled Set password and comes
        // prefilled with the mobile.
        assertEquals("Set password", Ui.text(modify, R.id.tv_title));
        assertEquals("13800000009", Ui.text(modify, R.id.etMobile));
        Ui.click(modify, R.id.tvGetCode);
        // Asking for a code disables the button, and the wait confirms the request went through
        // before the code is read.
        Screens.await(() -> !modify.findViewById(R.id.tvGetCode).isEnabled());
        Ui.type(modify, R.id.etPassword, "newpass88");
        Ui.type(modify, R.id.etCode, Backend.lastSmsCode("13800000009"));
        Ui.click(modify, R.id.btnConfirm);
        Screens.await(modify::isFinishing);
        assertTrue(modify.isFinishing());
        // The backend's users array now holds the new password under this user's id.
        assertEquals("newpass88", user(LocalUserInfo.INSTANCE.getUserId()).get("password").getAsString());

        // Now security shows the masked number and leads to "change password".
        Ui.click(settings, R.id.tvSecurity);
        SecurityActivity security = Screens.next();
        // With a password set, security opens the account screen showing 138****0009 instead of
        // Set password.
        assertEquals("138****0009", Ui.text(security, R.id.tvMobile));
        Ui.click(security, R.id.tvModifyPassword);
        assertEquals("Change password", Ui.text(Screens.next(), R.id.tv_title));

        Ui.click(settings, R.id.tvDeviceDetection);
        Activity device = Screens.next();
        assertTrue(device instanceof DeviceDetectionActivity);
        assertEquals("Device check", Ui.text(device, R.id.tv_title));
        assertEquals("Latest version （v1.1.0）", Ui.text(settings, R.id.tvNewUpdate));
        Ui.click(settings, R.id.tvAppUpgrade);
        assertTrue(Ui.toast().startsWith("Latest version"));
        // The same text shows again once its toast's time is up, though no window ever attached its view.
        ShadowToast.reset();
        // Idling 2000 ms lets the first toast's time run out. Ui.again then taps the row again,
        // and a new toast must appear.
        Screens.idle(2000);
        Ui.again(settings, R.id.tvAppUpgrade);
        assertNotNull(Ui.toast());

        // Logout: the session is dropped and the login screen opens.
        Ui.click(settings, R.id.tvLogout);
        // Logout asks for confirmation, and the positive button confirms it.
        Screens.dialog(settings).findViewById(R.id.tvPositive).performClick();
        LoginByCodeActivity login = Screens.next();
        assertNotNull(login);
        assertFalse(AppLocalStatus.INSTANCE.isLoggedIn());
        assertTrue(LocalUserInfo.INSTANCE.getLoginToken().isEmpty());
        // Both the settings screen and the tabs finish, and the login token is now empty.
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The IM logout completes later, so the test waits for the login user to become null.
        Screens.await(() -> V2TIMManager.getInstance().getLoginUser() == null);
        assertNull("IM is logged out", V2TIMManager.getInstance().getLoginUser());
    }

    private static JsonObject user(String id) {
        // Scans the backend state's users array for a matching id, and returns null when none
        // matches.
        for (com.google.gson.JsonElement u : Backend.state().getAsJsonArray("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }
}
