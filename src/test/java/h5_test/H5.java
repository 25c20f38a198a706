package h5_test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.AppTest;
import app.Screens;
import app.h5.JsBridge;
import app.home.LessonsFragment;
import app.web.bridge.WebBridgeFragment;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web page helpers: the Lessons tab's page, a screen's page, its web view and the bridge the page calls. */
final class H5 {
    private H5() {
    }

    /** Logs the parent in, opens the tabs and the Lessons tab; returns its page. */
    static WebBridgeFragment lessons() {
        AppTest.logIn();
        // the login ends the previous IM session first; the tabs log in to IM again
        Screens.await(() -> !im.login.ImManager.INSTANCE.getLoggedIn().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tvClass switches to the Lessons tab.
        main.findViewById(R.id.tvClass).performClick();
        Screens.idle(200);
        LessonsFragment lessons = (LessonsFragment) main.getSupportFragmentManager().findFragmentByTag(LessonsFragment.TAG);
        // The page sits in the Lessons fragment's container.
        return (WebBridgeFragment) lessons.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The page an H5 screen shows. */
    static WebBridgeFragment page(FragmentActivity screen) {
        return (WebBridgeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static ShadowWebView web(WebBridgeFragment page) {
        return shadowOf(Screens.find(page.getView(), WebView.class));
    }

    /** The object the page reaches as window.client. */
    static JsBridge client(WebBridgeFragment page) {
        // "client" is the name the page uses for the bridge.
        return (JsBridge) web(page).getJavascriptInterface("client");
    }

    /** The url an H5 screen shows. */
    static String url(FragmentActivity screen) {
        return web(page(screen)).getLastLoadedUrl();
    }

    /** Runs a page call and returns the screen it started (null when none). */
    static Intent started(Runnable call) {
        // Each call removes one started intent. When the loop ends the queue is empty, so any
        // result below comes from this call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what started before
        }
        fromPage(call);
        // Only the first screen the call started is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs a bridge call as the page makes it: on the web view's bridge thread, not the main thread. */
    static void fromPage(Runnable call) {
        // Runs the call on a thread named like the web view's bridge thread, so code that expects
        // to be off the main thread is exercised that way.
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        try {
            // Waits for the call to return. Work it posts to the main thread runs in the idle that
            // follows.
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.idle(100);
    }

    /** Taps the text as a finger would: the view showing it, or the clickable view around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle(100);
    }

    private static View find(View view, String text) {
        // Only the view's own visibility is checked, but since a hidden parent returns here, its
        // children are never visited either.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Expects the toast's own view to contain R.id.text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Taps the link span showing this text. */
    static void clickLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // The first span whose text contains the given text wins.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(text)) {
                // Calls the span directly, without a touch event.
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link \"" + text + "\" in " + spanned);
    }
}
