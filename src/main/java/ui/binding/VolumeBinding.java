/*
 * Binds the volume layout: a LinearLayout root containing a LinearLayout with the content ID and a
 * ProgressBar. Both inflate overloads end in bind. bind checks the two IDs in order and throws,
 * naming the first one it cannot find; otherwise it wraps the root and both children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

/**
 * 音量布局的视图绑定类。
 *
 * @see ViewBinding
 */
public final class VolumeBinding implements ViewBinding {
    /**
     * Unlike the children, the root is not looked up. bind receives it directly and casts it to
     * LinearLayout, which throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ProgressBar volumeProgressbar;

    private VolumeBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout content,
            @NonNull ProgressBar volumeProgressbar) {
        this.rootView = rootView;
        this.content = content;
        this.volumeProgressbar = volumeProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局并绑定视图，不添加到父容器。
     */
    @NonNull
    public static VolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局，按需添加到父容器，并绑定视图。
     */
    @NonNull
    public static VolumeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout params. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从根视图中查找所需的子视图并绑定，缺少任一视图时抛出异常。
     */
    @NonNull
    public static VolumeBinding bind(@NonNull View rootView) {
        int id;
        // 任一必需视图缺失时跳出，报告缺失的 ID
        missingId:
        {
            // content is checked before volume_progressbar, so when both are missing the message
            // reports content.
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.volume_progressbar;
            ProgressBar volumeProgressbar = rootView.findViewById(id);
            if (volumeProgressbar == null) {
                break missingId;
            }

            return new VolumeBinding((LinearLayout) rootView, content, volumeProgressbar);
        }
        // Runs only after a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
