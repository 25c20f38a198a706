package course_test;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.AppTest;
import app.Screens;
import app.prefs.AppLocalStatus;
import com.drakeet.multitype.MultiTypeAdapter;
import com.fentetia.core.ui.XBXVideoPlayer;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.main.SplashActivity;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the course tests: the Home tab, its rows, taps on list rows, the player, the backend's tables. */
final class Course {
    /**
     * Holds only static steps and is never instantiated.
     */
    private Course() {
    }

    /** Logs the seeded parent in and goes from the start (splash, banner) to the Home tab. */
    static MainActivity home() {
        AppTest.logIn();
        // Both flags are set before the splash is built, so the splash sees them as it starts.
        AppLocalStatus.INSTANCE.setShowPrivacy(true);
        AppLocalStatus.INSTANCE.setShowGuide(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first screen after the splash is the banner, which is passed over here. The Home
        // screen comes after it.
        Screens.next();
        MainActivity main = Screens.next();
        assertNotNull(main);
        return main;
    }

    /** The row of the Home tab's featured list that shows the first item matching, scrolled into view. */
    static View homeRow(MainActivity main, Predicate<Object> which) {
        // One-element arrays let the lambda below store the list and index it finds; -1 means
        // nothing has matched yet.
        RecyclerView[] list = new RecyclerView[1];
        int[] at = {-1};
        // Both the list and the index are looked up again on each try, because the featured list
        // may be missing or empty until its data arrives.
        Screens.await(() -> (at[0] = indexIn(list[0] = featured(root(main)), which)) >= 0);
        list[0].scrollToPosition(at[0]);
        // Gives layout time to run, since a view holder exists only for a laid-out position and
        // would otherwise be null.
        Screens.idle(200);
        return list[0].findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Depth-first, returns the first shown RecyclerView with a MultiTypeAdapter and at least one
     * item, or null when there is none.
     */
    private static RecyclerView featured(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MultiTypeAdapter
                && view.isShown() && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = featured(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 both before the list exists and when no item matches, so the caller keeps waiting
     * in either case.
     */
    private static int indexIn(RecyclerView list, Predicate<Object> which) {
        if (list == null) {
            return -1;
        }
        List<Object> items = (List<Object>) ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** A screen to start others from, as the app's screens do (the app context would need FLAG_ACTIVITY_NEW_TASK). */
    static Activity host() {
        // Set up so it is resumed, which lets it start other screens like an app screen would.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static List<String> texts(Activity activity) {
        return Screens.texts(root(activity));
    }

    /** Taps the text as a finger would: the click goes to the nearest view under it that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + Screens.texts(root));
        }
        // Climbs to the nearest ancestor with a click listener. If none has one, the climb stops
        // at the root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work started by the click run before the caller looks at the result.
        Screens.idle(500);
    }

    private static View find(View view, String text) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares with any CharSequence, so styled or spanned text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app starts next, not yet created, so a test can drive its lifecycle. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow() {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is seen only once.
        Screens.await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("the app started no activity", intent[0]);
        try {
            // The controller is built from the started intent but not created, leaving the
            // lifecycle to the caller.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent[0].getComponent().getClassName()), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static XBXVideoPlayer player(Activity activity) {
        return activity.findViewById(R.id.videoPlayer);
    }

    /** The image the player's start button shows: R.drawable.pause while it plays. */
    static int startImage(Activity activity) {
        return shadowOf(((ImageView) player(activity).findViewById(R.id.start)).getDrawable()).getCreatedFromResId();
    }

    /** The title the player shows. */
    static String playing(Activity activity) {
        return ((TextView) player(activity).findViewById(R.id.title)).getText().toString();
    }

    /** A row of a backend table (playRecords, progress, collections ...), or null. */
    static JsonObject row(String table, String key) {
        JsonObject t = server.Backend.state().getAsJsonObject(table);
        // Returns null when the table is missing, the key is absent, or its value is not an
        // object.
        return t == null || !t.has(key) || !t.get(key).isJsonObject() ? null : t.getAsJsonObject(key);
    }

    /** Whether the seeded parent's collections hold this thing. */
    static boolean collected(String thingId) {
        JsonObject t = server.Backend.state().getAsJsonObject("collections");
        // Matches the serialized list of user 10001 as text, relying on Gson's compact output with
        // no spaces around the colon.
        return t.has("10001") && t.getAsJsonArray("10001").toString().contains("\"collectThingId\":\"" + thingId + "\"");
    }
}
