/*
 * Binds the top_bar layout: a RelativeLayout root with a single required LinearLayout child. The
 * inflate overloads load the layout without attaching it, add it to the parent only on request,
 * and pass the root to bind. bind either wraps the root or throws, reporting the missing ID's
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

/**
 * 顶部栏布局的视图绑定类。
 *
 * @see ViewBinding
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Private, so that bind is the only way to build a binding, and it does so only after
     * confirming top_layout exists.
     */
    private TopBarBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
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
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局，按需添加到父容器，并绑定视图。
     */
    @NonNull
    public static TopBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params here. addView below does the attaching
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从根视图中查找所需的子视图并绑定，缺少任一视图时抛出异常。
     */
    @NonNull
    public static TopBarBinding bind(@NonNull View rootView) {
        int id;
        // 任一必需视图缺失时跳出，报告缺失的 ID
        missingId:
        {
            // With one required view, id can only hold top_layout when the block is left, so that
            // is the only name the error can report.
            id = R.id.top_layout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            return new TopBarBinding((RelativeLayout) rootView, topLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
