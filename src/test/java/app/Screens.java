package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens as a user would: follows started activities, reads texts, clicks. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper for the given time, so posted work and timers run. */
    public static void idle(long millis) {
        // idleFor moves the looper clock and runs tasks that fall due; idle() then runs whatever
        // those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) for background work, such as a request to the backend stand-in, to reach the main thread. */
    public static void await(java.util.function.BooleanSupplier done) {
        // The loop is bounded by wall time, not looper time. After 10 s it returns with done still
        // false, so callers must assert the result themselves.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(50);
            try {
                // Each round advances the looper 50 ms, then sleeps so that background threads can
                // post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the app starts next (waiting up to 10 s for it), created and resumed; null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        // getNextStartedActivity consumes that intent, so repeated calls take the started
        // activities in order.
        await(() -> (intent[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Null only after the full 10 s wait, which makes "nothing starts" assertions slow.
        if (intent[0] == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent[0].getComponent().getClassName());
            // The activity is rebuilt from the intent and taken through create, start and resume;
            // it is not an instance the app made.
            T activity = Robolectric.buildActivity(cls, intent[0]).setup().get();
            idle(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the views under root show, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank labels are left out, so the list holds only texts a user could read.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last, if it is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so isShowing filters that
        // case.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The dialog that this activity shows, if any. */
    public static Dialog dialog(Activity activity) {
        Dialog dialog = dialog();
        // A dialog's context wraps the activity, so the base context is compared by identity. Only
        // one level of wrapping is unwrapped.
        return dialog != null && dialog.getContext() instanceof android.content.ContextWrapper
                && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == activity ? dialog : null;
    }

    /** Clicks the first visible view under root that shows this text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        idle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Whole-text match, not a substring. The search is depth-first, so the first match in
        // layout order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type in the tree under view (the view itself included), or null. */
    public static <V> V find(View view, Class<V> type) {
        // The view itself is tested before its children (pre-order).
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the screen (activity, dialog and visible texts) and saves a PNG of it under target/screens. */
    public static void print(Activity activity) {
        Dialog dialog = dialog(activity);
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "")
                + ": " + texts(root));
        // Width is exactly 1080 and height at most 1920. Content 800 tall gives a 1080×800 PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // A height of at least 1 keeps createBitmap from getting a zero size.
        root.layout(0, 0, root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The number counts files already in the directory, earlier runs included: with two files
        // there, the next is "03-MainActivity.png".
        File png = new File(dir, String.format("%02d-%s.png", dir.list().length + 1, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   saved " + png);
    }
}
