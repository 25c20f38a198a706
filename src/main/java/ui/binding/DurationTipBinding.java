/*
 * Inflates the duration_tip layout and exposes its five required child views as final fields, with
 * a RelativeLayout root. Both inflate overloads lead into bind. bind looks up each child by ID in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * The private constructor is reached only from bind, so every instance holds non-null references
 * to views inside the one hierarchy it was given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

/**
 * 时长提示布局的视图绑定类。
 *
 * @see ViewBinding
 */
public final class DurationTipBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. bind casts the view it receives to
     * RelativeLayout, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView durationImageTip;

    @NonNull
    public final ProgressBar durationProgressbar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDuration;

    /**
     * Only bind calls this, and only after every child lookup has returned non-null.
     */
    private DurationTipBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout content,
            @NonNull ImageView durationImageTip,
            @NonNull ProgressBar durationProgressbar,
            @NonNull TextView tvCurrent,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.content = content;
        this.durationImageTip = durationImageTip;
        this.durationProgressbar = durationProgressbar;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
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
    public static DurationTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached and the
        // caller must add it somewhere to show it.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局，按需添加到父容器，并绑定视图。
     */
    @NonNull
    public static DurationTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, even when attachment is requested. The parent is
        // passed only so the inflater can build layout params suited to it, and the add happens
        // separately below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.duration_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从根视图中查找所需的子视图并绑定，缺少任一视图时抛出异常。
     */
    @NonNull
    public static DurationTipBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // 任一必需视图缺失时跳出，报告缺失的 ID
        missingId:
        {
            // Lookups run in the order the fields are declared. For example, if both content and
            // tv_current are absent, content is reached first and is the one reported.
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.duration_image_tip;
            ImageView durationImageTip = rootView.findViewById(id);
            if (durationImageTip == null) {
                break missingId;
            }

            id = R.id.duration_progressbar;
            ProgressBar durationProgressbar = rootView.findViewById(id);
            if (durationProgressbar == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = rootView.findViewById(id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only when all five children were found.
            return new DurationTipBinding((RelativeLayout) rootView, content, durationImageTip, durationProgressbar, tvCurrent, tvDuration);
        }
        // The numeric ID is converted to its resource name so the exception message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
