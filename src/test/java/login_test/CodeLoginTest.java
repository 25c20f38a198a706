/*
 * Drives SMS-code login against the test backend through the login screens. LoginAppTest clears
 * the cached session before each test. A good code saves the session, opens the tabs and is
 * followed by the IM login. A bad number or missing consent sends no code, and a wrong code shows
 * the server's message and leaves the user logged out. The resend countdown is tested on an RxJava
 * TestScheduler put in place of the computation scheduler. The @After method removes that
 * TestScheduler again.
 */
package login_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Screens;
import app.auth.LocalUserInfo;
import app.prefs.AppLocalStatus;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.login.EnterCodeActivity;
import com.fentetia.xbx.pager.login.LoginByCodeActivity;
import com.fentetia.xbx.pager.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import server.Backend;
import usersign.TxUserSign;

/** Log in with an SMS code, and the checks of the code login. */
public class CodeLoginTest extends LoginAppTest {

    /**
     * Removes the scheduler handler so later tests get the real computation scheduler back after
     * resendWaitsSixtySeconds replaced it.
     */
    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void smsCodeLogsInSavesTheSessionAndOpensTheTabs() {
        // The second argument is the consent. With false the screen only warns about privacy, as
        // the next test shows.
        Ui.click(Ui.codeLogin("13800000002", true), R.id.btnGetCode);
        EnterCodeActivity enter = Screens.next();
        assertNotNull(enter);
        assertTrue(Ui.text(enter, R.id.tvPhone).contains("13800000002"));

        // Backend.lastSmsCode gives the code the backend issued for this number. Typing it is
        // enough to submit; no button is pressed.
        Ui.type(enter, R.id.etCode, Backend.lastSmsCode("13800000002"));
        MainActivity main = Screens.next();
        assertNotNull(main);
        assertTrue(AppLocalStatus.INSTANCE.isLoggedIn());
        assertEquals("10004", LocalUserInfo.INSTANCE.getUserId());
        assertEquals("王芳", LocalUserInfo.INSTANCE.getNickname());
        assertFalse(LocalUserInfo.INSTANCE.getLoginToken().isEmpty());
        assertFalse(TxUserSign.INSTANCE.getUserSign().isEmpty());
        // The IM login runs asynchronously after the tabs open, so the test waits for it before
        // asserting.
        Screens.await(() -> "10004".equals(V2TIMManager.getInstance().getLoginUser()));
        assertEquals("the IM login follows", "10004", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aBadNumberOrNoConsentSendsNoCode() {
        // A seven-digit number fails the local check, so no request is made.
        LoginByCodeActivity login = Ui.codeLogin("1380000", true);
        Ui.click(login, R.id.btnGetCode);
        assertEquals("Invalid phone number", Ui.text(login, R.id.tvWarring));

        login = Ui.codeLogin("13800000002", false);
        Ui.click(login, R.id.btnGetCode);
        assertEquals(login.getString(R.string.check_primacy_first), Ui.text(login, R.id.tvWarring));
        Ui.click(login, R.id.tvLoginByPassword);
        // Without consent even the password link opens nothing, and the backend holds no code for
        // the number.
        assertNull(Screens.next());
        assertNull(Backend.lastSmsCode("13800000002"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysLoggedOut() {
        Ui.click(Ui.codeLogin("13800000002", true), R.id.btnGetCode);
        EnterCodeActivity enter = Screens.next();
        String code = Backend.lastSmsCode("13800000002");
        // Always types a code different from the issued one: 111111 if the issued code is 000000,
        // else 000000.
        Ui.type(enter, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        Screens.await(() -> !Ui.text(enter, R.id.tvError).isEmpty());
        assertEquals("wrong SMS code", Ui.text(enter, R.id.tvError));
        assertEquals("the code field is cleared", "", Ui.text(enter, R.id.etCode));
        assertFalse(AppLocalStatus.INSTANCE.isLoggedIn());
        assertTrue(LocalUserInfo.INSTANCE.getLoginToken().isEmpty());
    }

    @Test
    public void resendWaitsSixtySeconds() {
        // The handler must be installed before the code screen opens, so that its countdown is
        // scheduled on this virtual clock and moves only when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Ui.click(Ui.codeLogin("13800000002", true), R.id.btnGetCode);
        EnterCodeActivity enter = Screens.next();
        // The countdown starts at 60 and drops one per second: after 1 virtual second it reads 60
        // - 1 = 59.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Screens.idle(50);
        assertEquals("Resend in 59s", Ui.text(enter, R.id.btnResend));
        assertFalse(enter.findViewById(R.id.btnResend).isEnabled());

        // 1 + 59 = 60 seconds in all, so the countdown ends and the button is enabled again.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        Screens.idle(50);
        assertEquals("Resend code", Ui.text(enter, R.id.btnResend));
        assertTrue(enter.findViewById(R.id.btnResend).isEnabled());
        Ui.click(enter, R.id.btnResend);
        // The virtual time is not advanced here. triggerActions only runs work due now, repeated
        // until the label changes, so the restarted countdown still reads its full 60s.
        Screens.await(() -> {
            clock.triggerActions();
            return !Ui.text(enter, R.id.btnResend).equals("Resend code");
        });
        assertEquals("the code is sent again and the wait restarts", "Resend in 60s", Ui.text(enter, R.id.btnResend));
    }
}
