/*
 * Binds the video_controller layout: a RelativeLayout root with sixteen required children. They
 * include image views, text labels, a seek bar, two progress indicators and two nested
 * RelativeLayout containers. inflate loads the layout detached, adds it to a parent when asked and
 * hands the root to bind. bind looks up the children one after another and stops at the first one
 * it cannot find, throwing with that ID's resource name; only a complete set reaches the private
 * constructor. All fields are final, so a binding keeps referring to the same views for its
 * lifetime.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

/**
 * 视频控制器布局的视图绑定类。
 *
 * @see ViewBinding
 */
public final class VideoControllerBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * A Material CircularProgressIndicator rather than a plain ProgressBar. The view under the
     * loading ID must be of that class or a subclass, or the lookup's implicit cast throws.
     */
    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final ImageView lockScreen;

    /**
     * Typed as AppCompatSeekBar. A view of another class under the progress ID would fail at the
     * lookup's implicit cast, before the null check runs.
     */
    @NonNull
    public final AppCompatSeekBar progress;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ImageView start;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    /**
     * Parameters follow the field order, and bind passes its locals by position. Several
     * neighbours share a type (back and backTiny, title and total), so swapped arguments would
     * still compile. Adding or removing a view means editing both lists in matching order.
     */
    private VideoControllerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView back,
            @NonNull ImageView backTiny,
            @NonNull ProgressBar bottomProgressbar,
            @NonNull TextView current,
            @NonNull ImageView fullscreen,
            @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutTop,
            @NonNull CircularProgressIndicator loading,
            @NonNull ImageView lockScreen,
            @NonNull AppCompatSeekBar progress,
            @NonNull ImageView smallClose,
            @NonNull ImageView start,
            @NonNull RelativeLayout surfaceContainer,
            @NonNull RelativeLayout thumb,
            @NonNull TextView title,
            @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局并绑定视图，不添加到父容器。
     */
    @NonNull
    public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局，按需添加到父容器，并绑定视图。
     */
    @NonNull
    public static VideoControllerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params suited to that
        // parent; addView then attaches it. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.video_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从根视图中查找所需的子视图并绑定，缺少任一视图时抛出异常。
     */
    @NonNull
    public static VideoControllerBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the first ID that was not
        // found.
        int id;
        // 任一必需视图缺失时跳出，报告缺失的 ID
        missingId:
        {
            // The checks follow alphabetical ID order. For example, if both start and total are
            // absent, start is reached first and is the one reported.
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = rootView.findViewById(id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = rootView.findViewById(id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = rootView.findViewById(id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = rootView.findViewById(id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatSeekBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = rootView.findViewById(id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The root cast requires the layout's
            // root to be a RelativeLayout.
            return new VideoControllerBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen, progress, smallClose, start, surfaceContainer, thumb, title, total);
        }
        // The numeric ID is converted to its resource name so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
