/*
 * Binds the show-order layout: bind finds the title bar and one text view under the root and keeps
 * them with the root in final fields. The inflate overloads inflate the layout and route the
 * result through the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the show order layout.
 */
public final class ShowOrderBinding implements ViewBinding {

    public final @NonNull TitleBarBinding toolbar;

    public final @NonNull TextView showOrderText;

    private ShowOrderBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar,
            @NonNull TextView tvShowOrder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.showOrderText = tvShowOrder;
    }

    private final @NonNull LinearLayout rootView;

    public static @NonNull ShowOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so a break leaves it naming the view that was missing.
        missingId: {
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            id = R.id.showOrderText;
            TextView showOrderText = rootView.findViewById(id);
            if (showOrderText == null) {
                break missingId;
            }

            // Both views were found, so the root is cast to LinearLayout; any other root type
            // throws ClassCastException.
            return new ShowOrderBinding((LinearLayout)rootView, binding_toolbar, showOrderText);
        }
        // For example, a missing text view leaves id at R.id.showOrderText, and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull ShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ShowOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; attachToParent true adds it
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.show_order, parent, false);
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
