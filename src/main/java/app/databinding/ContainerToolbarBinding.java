/*
 * Binds the container layout: bind finds the frame container and the title bar under the root and
 * stores them with the root in final fields. The inflate overloads create the layout first and
 * then call bind, so every path goes through the same lookups and the same missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the container layout with a toolbar.
 */
public final class ContainerToolbarBinding implements ViewBinding {

    public final @NonNull FrameLayout container;

    public final @NonNull TitleBarBinding toolbar;

    private ContainerToolbarBinding(
            final @NonNull LinearLayout rootView,
            final @NonNull FrameLayout container,
            final @NonNull TitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    private final @NonNull LinearLayout rootView;

    public static @NonNull ContainerToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first; a null result breaks out of the block with id still
        // naming that view.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The title bar is wrapped in its own binding as soon as it is found, before the root
            // is cast to LinearLayout.
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            return new ContainerToolbarBinding((LinearLayout)rootView, container,
                    binding_toolbar);
        }
        // For example, a missing container leaves id at R.id.container, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull ContainerToolbarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ContainerToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToParent true adds the root by
        // hand and then requires a non-null parent.
        View root = inflater.inflate(R.layout.container_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
}
