/*
 * Looks up the checkout layout's pay button, recycler view and title bar under one root view and
 * keeps them in final fields. Either inflate method inflates the layout and hands the root to
 * bind, which does every lookup and fails fast when any view is missing; getRoot returns that same
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the checkout layout.
 */
public final class CheckoutBinding implements ViewBinding {

    public final @NonNull Button payButton;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull TitleBarBinding toolbar;

    private CheckoutBinding(
            final @NonNull LinearLayout rootView,
            final @NonNull Button btnPay,
            final @NonNull RecyclerView recyclerView,
            final @NonNull TitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.payButton = btnPay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    private final @NonNull LinearLayout rootView;

    public static @NonNull CheckoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path below;
        // id is set before each lookup so it still names the view that was not found.
        missingId: {
            id = R.id.payButton;
            Button payButton = rootView.findViewById(id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            // The cast means bind accepts only a LinearLayout root; any other root type throws
            // ClassCastException.
            return new CheckoutBinding((LinearLayout)rootView, payButton, recyclerView, binding_toolbar
                    );
        }
        // Reached only through a break: a missing recycler view leaves id at R.id.recyclerView, so
        // the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull CheckoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters only;
        // attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.checkout, parent, false);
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
