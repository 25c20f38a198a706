package call_test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.AppTest;
import app.Screens;
import app.prefs.AppLocalStatus;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import usersign.TxUserSign;

/** Call test steps: the app up to the tabs (logged in to IM and the calling component), the other user, the screens opened. */
final class Calls {
    /**
     * The app user's id in IM and calls. The tests' expected event strings use this same literal.
     */
    static final String ME = "10001";
    /**
     * Static and shared across the tests of one run. close() empties it.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    private Calls() {
    }

    static TRTCCalling component() {
        return TRTCCalling.sharedInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs the parent in and starts the app up to the tabs; MainActivity's IM login logs in to calls (CallManager). */
    static MainActivity main() {
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        AppTest.logIn();
        // the login's last step (on an io thread) ends the previous IM session
        Screens.await(() -> AppLocalStatus.INSTANCE.isLoggedIn() && V2TIMManager.getInstance().getLoginUser() == null);
        setStartedCount(0); // a fresh app: none of its activities is started (earlier tests' screens never stopped)
        opened.add(Robolectric.buildActivity(SplashActivity.class).setup());
        next();
        MainActivity main = next();
        // Waits until MainActivity's IM login has finished as ME.
        Screens.await(() -> ME.equals(V2TIMManager.getInstance().getLoginUser()));
        // Gives the calling component's login, which follows the IM login, time to finish.
        Screens.idle(300);
        return main;
    }

    /** Like Screens.next(), keeping the controller so that close() can destroy the screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        Intent[] intent = new Intent[1];
        Screens.await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (intent[0] == null) {
            return null;
        }
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent[0].getComponent().getClassName()), intent[0]).setup();
            opened.add(c);
            Screens.idle(200);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens this test opened, so their call listeners leave the calling component. */
    static void close() {
        for (ActivityController<?> c : opened) {
            // Each step runs alone, so one that fails because the screen is already past it does
            // not skip the rest. Pause, stop, destroy is the lifecycle order.
            for (Runnable step : new Runnable[] {c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // the screen is already past this step
                }
            }
        }
        opened.clear();
        // Ends any call left in the shared component, so the next test starts with no call.
        component().hangup();
    }

    /** The app's activity counter (app.util.ActivityStack), which earlier tests' screens leave raised. */
    static void setStartedCount(int count) {
        try {
            // Reflection: renaming startedCount turns this into an AssertionError.
            java.lang.reflect.Field f = app.util.ActivityStack.class.getDeclaredField("startedCount");
            f.setAccessible(true);
            f.setInt(null, count);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app goes to the background: every screen it showed is stopped. */
    static void background() {
        for (ActivityController<?> c : opened) {
            c.pause().stop();
        }
    }

    /** The text of the last toast (the app's toasts show a custom view with R.id.text). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        // Toasts with a custom view are read from R.id.text; plain toasts fall back to the
        // shadow's text.
        if (t.getView() != null) return ((android.widget.TextView) t.getView().findViewById(com.fentetia.xbx.R.id.text)).getText().toString();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static Fragment shown(FragmentActivity activity, int container) {
        // Idles first so that a pending fragment transaction is committed before the lookup.
        Screens.idle(100);
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A field of the calling component's state (what the app told it: mute, hands-free, views). */
    static Object state(String field) {
        try {
            java.lang.reflect.Field f = TRTCCalling.class.getDeclaredField(field);
            f.setAccessible(true);
            // Reads a private field by name. Names such as micMute must match TRTCCalling's
            // fields.
            return f.get(component());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The other user: plays them on the IM and calling stand-ins and records the call events they get. */
    static final class Peer extends TRTCCallingDelegate {
        final String id;
        final List<String> events = new ArrayList<>();

        Peer(String id, String nickname) {
            this.id = id;
            // Runs inside act, so the nickname goes on the peer's own IM profile and the delegate
            // is added while logged in as the peer.
            act(call -> {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(nickname);
                V2TIMManager.getInstance().setSelfInfo(info, null);
                call.addDelegate(this);
            });
        }

        /** Logs the app's user out of IM, acts as this user, then logs the app's user back in. */
        void act(Consumer<TRTCCalling> act) {
            V2TIMManager im = V2TIMManager.getInstance();
            // IM and the calling component are single shared instances, so playing the peer means
            // switching their login. ME logs back in with the app's real user sign.
            im.logout(null);
            im.login(id, "sig-" + id, null);
            component().login(0, id, "sig-" + id, null);
            Screens.idle(100); // the signals sent while this user was away arrive
            act.accept(component());
            Screens.idle(100);
            im.logout(null);
            im.login(ME, TxUserSign.INSTANCE.getUserSign(), null);
            // Gives the signals addressed to ME time to arrive after it logs back in.
            Screens.idle(300);
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            // Tests compare these strings exactly, so the wording must not change.
            events.add("invited by " + sponsor + " type " + callType);
        }

        @Override
        public void onUserEnter(String userId) {
            events.add("enter " + userId);
        }

        @Override
        public void onUserLeave(String userId) {
            events.add("leave " + userId);
        }

        @Override
        public void onReject(String userId) {
            events.add("reject " + userId);
        }

        @Override
        public void onCallingCancel() {
            events.add("cancel");
        }
    }
}
