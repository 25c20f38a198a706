package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import annotation.NonNullValue;
import annotation.NullableValue;

import app.R;

import binding.LayoutBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the container layout with a toolbar.
 */
public final class ContainerToolbarBinding implements LayoutBinding {

    public final @NonNullValue FrameLayout container;

    public final @NonNullValue TitleBarBinding toolbar;

    private ContainerToolbarBinding(
            final @NonNullValue LinearLayout rootView,
            final @NonNullValue FrameLayout container,
            final @NonNullValue TitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    private final @NonNullValue LinearLayout rootView;

    public static @NonNullValue ContainerToolbarBinding bind(@NonNullValue View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out names the first missing view in check
        // order.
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
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ContainerToolbarBinding((LinearLayout)rootView, container,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNullValue ContainerToolbarBinding inflate(
            @NonNullValue LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNullValue ContainerToolbarBinding inflate(
            @NonNullValue LayoutInflater inflater,
            @NullableValue ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets bind run on the layout root itself. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.container_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNullValue LinearLayout getRoot() {
        return rootView;
    }
}
