package home_test;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.home.AdDialog;
import app.prefs.AppLocalStatus;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import java.util.List;
import org.robolectric.Robolectric;
import server.Backend;

/** Helpers of the home, teacher and following tests. */
final class Home {
    private Home() {
    }

    /** Logs the seeded parent in and starts the app, which goes to the tabs; waits for the day's pop ad, closing it unless kept. */
    static MainActivity main(boolean keepAd) {
        AppTest.logIn();
        MainActivity main = start();
        // The wait can end without the ad, so the null check below covers a day with no ad.
        Screens.await(() -> Screens.dialog(main) instanceof AdDialog);
        if (!keepAd && Screens.dialog(main) != null) {
            Screens.dialog(main).findViewById(R.id.ivClose).performClick();
        }
        return main;
    }

    /** Starts the app (consent and guide already done), which goes on to the tabs. */
    static MainActivity start() {
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.next(); // the splash banner
        return Screens.next();
    }

    /** The view of the first fragment (searched through child fragments) of this class whose predicate holds. */
    static View page(FragmentActivity activity, Class<?> type, java.util.function.Predicate<Fragment> which) {
        Fragment[] found = new Fragment[1];
        // The search runs again on every poll because fragments may be replaced while the page
        // loads. A match that has no view yet keeps the wait going.
        Screens.await(() -> (found[0] = search(activity.getSupportFragmentManager().getFragments(), type, which)) != null
                && found[0].getView() != null);
        // If the wait ran out with no match, found[0] is null and this throws.
        return found[0].requireView();
    }

    private static Fragment search(List<Fragment> fragments, Class<?> type, java.util.function.Predicate<Fragment> which) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && which.test(f)) return f;
            // Only added fragments are searched for children, because getChildFragmentManager
            // throws on a fragment that is not attached.
            Fragment inner = f.isAdded() ? search(f.getChildFragmentManager().getFragments(), type, which) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the screen shows this text, and returns the view. */
    static TextView shown(View root, String text) {
        TextView[] view = new TextView[1];
        Screens.await(() -> (view[0] = find(root, text)) != null);
        // await returns without failing on timeout. The missing text is reported here, along with
        // every text on screen.
        if (view[0] == null) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        return view[0];
    }

    static TextView find(View view, String text) {
        // Views that are invisible or gone, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // This is an exact whole-text match, so "张老师" does not match a view showing "张老师讲得很清楚".
        if (view instanceof TextView t && text.contentEquals(t.getText())) return t;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    static View row(View root, String text) {
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps a row's child view by id. */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        Screens.idle(100);
    }

    /** Lifts a finger on the view, as the teacher screen's tabs (touch listeners) need. */
    static void touch(View view) {
        // Only ACTION_UP is sent, at (1,1) with down-time and event-time 0. No ACTION_DOWN comes
        // before it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle(100);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the seeded parent (10001) follows this id, in the backend stand-in. */
    static boolean follows(String id) {
        // It matches the quoted id in the JSON text, so "t1" does not match "t10". A parent with
        // no entry gives "null" and therefore false.
        return String.valueOf(Backend.state().getAsJsonObject("follows").get("10001")).contains("\"" + id + "\"");
    }
}
