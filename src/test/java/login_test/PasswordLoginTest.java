/*
 * Drives the password screens against the test backend: parent login, child login by name,
 * password reset by SMS code, and the checks on these forms. Each test reaches the password screen
 * through passwordLogin, which opens the code login with consent and taps the password link; the
 * typed number carries over. A successful login leads to MainActivity and is checked through
 * LocalUserInfo's user id, nickname and child-management flag. The reset goes through the
 * forgot-password, code-entry and change-password screens. It must not log the user in, and the
 * next login uses the new password.
 */
package login_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.Screens;
import app.auth.LocalUserInfo;
import app.prefs.AppLocalStatus;
import app.teacher.UserApi;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.ChangePasswordActivity;
import com.fentetia.xbx.pager.login.EnterCodeActivity;
import com.fentetia.xbx.pager.login.ForgetPasswordActivity;
import com.fentetia.xbx.pager.login.LoginByPasswordActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import org.junit.Test;
import server.Backend;

/** Parent password login, child login, forgotten password, and the checks of these forms. */
public class PasswordLoginTest extends LoginAppTest {

    /** The password screen, reached from the code login with this number typed. */
    private static LoginByPasswordActivity passwordLogin(String mobile) {
        // Consent is given because without it the password link opens no screen.
        Ui.click(Ui.codeLogin(mobile, true), R.id.tvLoginByPassword);
        LoginByPasswordActivity screen = Screens.next();
        // Fails here if the screen did not open, rather than with a NullPointerException later.
        assertNotNull(screen);
        return screen;
    }

    @Test
    public void parentLogsInWithPassword() {
        LoginByPasswordActivity screen = passwordLogin(PARENT_MOBILE);
        // The parent tab is selected when the screen opens.
        assertTrue(screen.findViewById(R.id.tvParent).isSelected());
        assertEquals("the number comes along", PARENT_MOBILE, Ui.text(screen, R.id.etPhone));
        Ui.type(screen, R.id.etPassword, PARENT_PASSWORD);
        Ui.click(screen, R.id.btnLogin);
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("10001", LocalUserInfo.INSTANCE.getUserId());
        assertTrue(AppLocalStatus.INSTANCE.isLoggedIn());
        assertTrue(LocalUserInfo.INSTANCE.getCanManageChildren());
    }

    @Test
    public void childLogsInWithNameAndPassword() {
        LoginByPasswordActivity screen = passwordLogin(PARENT_MOBILE);
        Ui.click(screen, R.id.tvChild);
        assertTrue(screen.findViewById(R.id.tvChild).isSelected());
        // Switching to the child tab moves the typed number into the child form's mobile field.
        assertEquals(PARENT_MOBILE, Ui.text(screen, R.id.etMobile));
        Ui.type(screen, R.id.etName, "小明");
        Ui.type(screen, R.id.etPassword, "child123");
        Ui.click(screen, R.id.btnLogin);
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("10002", LocalUserInfo.INSTANCE.getUserId());
        assertEquals("小明", LocalUserInfo.INSTANCE.getNickname());
        assertFalse("a child manages no accounts", LocalUserInfo.INSTANCE.getCanManageChildren());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNextLoginUsesIt() {
        // 13800000002 is the account the backend knows as user 10004; the new password is expected
        // to log in as that user at the end.
        Ui.click(passwordLogin("13800000002"), R.id.tvForgetPassword);
        ForgetPasswordActivity forget = Screens.next();
        assertNotNull(forget);
        Ui.type(forget, R.id.etPhone, "13800000002");
        Ui.click(forget, R.id.btnVpn);
        EnterCodeActivity enter = Screens.next();
        assertNotNull(enter);
        // The code screen hands over to the change-password screen. In
        // resetChecksTheNumberThePasswordAndTheCode the code is only refused when the new password
        // is submitted.
        Ui.type(enter, R.id.etCode, Backend.lastSmsCode("13800000002"));
        ChangePasswordActivity change = Screens.next();
        assertNotNull(change);
        Ui.type(change, R.id.etPassword, "newpass99");
        Ui.click(change, R.id.confirmModification);
        // The change request is asynchronous; the screen finishing marks its success.
        Screens.await(change::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals("Password changed", Ui.toast());
        assertFalse("the reset does not log in", AppLocalStatus.INSTANCE.isLoggedIn());

        LoginByPasswordActivity screen = passwordLogin("13800000002");
        Ui.type(screen, R.id.etPassword, "newpass99");
        Ui.click(screen, R.id.btnLogin);
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("10004", LocalUserInfo.INSTANCE.getUserId());
    }

    @Test
    public void formsCheckTheirFieldsAndShowTheServersRefusal() {
        // An empty number is reported before the password is looked at.
        LoginByPasswordActivity screen = passwordLogin("");
        Ui.click(screen, R.id.btnLogin);
        assertEquals("Please enter your phone number", Ui.text(screen, R.id.tvErrorPassword));
        Ui.type(screen, R.id.etPhone, PARENT_MOBILE);
        // "abc" has 3 characters, under the minimum of 8, so the form refuses it locally without a
        // request.
        Ui.type(screen, R.id.etPassword, "abc");
        Ui.click(screen, R.id.btnLogin);
        assertEquals("The password must have at least 8 characters", Ui.text(screen, R.id.tvErrorPassword));
        // "wrongpass" has 9 characters and passes the local check. The backend refuses it and the
        // message arrives asynchronously, hence the wait.
        Ui.type(screen, R.id.etPassword, "wrongpass");
        Ui.click(screen, R.id.btnLogin);
        Screens.await(() -> Ui.text(screen, R.id.tvErrorPassword).startsWith("wrong"));
        assertEquals("wrong mobile number or password", Ui.text(screen, R.id.tvErrorPassword));

        // On the child tab the name is checked first.
        Ui.click(screen, R.id.tvChild);
        Ui.click(screen, R.id.btnLogin);
        assertEquals("Please enter the name first", Ui.text(screen, R.id.tvErrorName));
        Ui.type(screen, R.id.etName, "小明");
        Ui.type(screen, R.id.etMobile, PARENT_MOBILE);
        Ui.type(screen, R.id.etPassword, "child456");
        Ui.again(screen, R.id.btnLogin);
        Screens.await(() -> Ui.text(screen, R.id.tvErrorPassword).startsWith("wrong"));
        // The child refusal uses a different server message from the parent one.
        assertEquals("wrong account or password", Ui.text(screen, R.id.tvErrorPassword));
        assertFalse(AppLocalStatus.INSTANCE.isLoggedIn());
    }

    @Test
    public void resetChecksTheNumberThePasswordAndTheCode() {
        Ui.click(passwordLogin("13800000002"), R.id.tvForgetPassword);
        ForgetPasswordActivity forget = Screens.next();
        // A ten-digit number starting with 2 fails the local check, so no code is sent.
        Ui.type(forget, R.id.etPhone, "2380000000");
        Ui.click(forget, R.id.btnVpn);
        assertEquals("Invalid phone number", Ui.text(forget, R.id.tvWarring));
        Ui.type(forget, R.id.etPhone, "13800000002");
        Ui.again(forget, R.id.btnVpn);
        EnterCodeActivity enter = Screens.next();
        // Always types a code different from the issued one. The code screen still moves on,
        // because the code is only checked when the change is submitted.
        Ui.type(enter, R.id.etCode, Backend.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000");
        ChangePasswordActivity change = Screens.next();
        // "short" has 5 characters, under 8, so the form refuses it locally.
        Ui.type(change, R.id.etPassword, "short");
        Ui.click(change, R.id.confirmModification);
        assertEquals("The password must have at least 8 characters", Ui.text(change, R.id.tvError));
        Ui.type(change, R.id.etPassword, "newpass99");
        Ui.click(change, R.id.confirmModification);
        Screens.await(() -> Ui.text(change, R.id.tvError).startsWith("wrong"));
        assertEquals("wrong SMS code", Ui.text(change, R.id.tvError));
        // A refused reset keeps the screen open.
        assertFalse(change.isFinishing());
    }
}
