/*
 * Binds the title_bar layout, whose FrameLayout root holds an ImageView and a TextView. inflate
 * loads the layout detached, adds it to a parent when asked, then calls bind. bind resolves both
 * children by ID and throws, naming whichever one is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

/**
 * 标题栏布局的视图绑定类。
 *
 * @see ViewBinding
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private TitleBarBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局并绑定视图，不添加到父容器。
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局，按需添加到父容器，并绑定视图。
     */
    @NonNull
    public static TitleBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从根视图中查找所需的子视图并绑定，缺少任一视图时抛出异常。
     */
    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        // 任一必需视图缺失时跳出，报告缺失的 ID
        missingId:
        {
            // If both views are missing, the error names iv_back, because it is checked first.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new TitleBarBinding((FrameLayout) rootView, ivBack, tvTitle);
        }
        // Runs only after a break, with id still set to the lookup that failed. getResourceName
        // turns that number into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
