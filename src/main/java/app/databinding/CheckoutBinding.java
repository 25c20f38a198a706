package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNullValue;
import annotation.NullableValue;

import app.R;

import binding.LayoutBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the checkout layout.
 */
public final class CheckoutBinding implements LayoutBinding {

    public final @NonNullValue Button payButton;

    public final @NonNullValue RecyclerView recyclerView;

    public final @NonNullValue TitleBarBinding toolbar;

    private CheckoutBinding(
            final @NonNullValue LinearLayout rootView,
            final @NonNullValue Button btnPay,
            final @NonNullValue RecyclerView recyclerView,
            final @NonNullValue TitleBarBinding toolbar
    ) {
        this.rootView = rootView;
        this.payButton = btnPay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    private final @NonNullValue LinearLayout rootView;

    public static @NonNullValue CheckoutBinding bind(@NonNullValue View rootView) {
        int id;
        // Lookups run in the order payButton, recyclerView, toolbar, and id tracks the current
        // one. When several views are missing, the error names the first.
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
            // The included toolbar is bound as its own TitleBarBinding.
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new CheckoutBinding((LinearLayout)rootView, payButton, recyclerView, binding_toolbar
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNullValue CheckoutBinding inflate(@NonNullValue LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNullValue CheckoutBinding inflate(
            @NonNullValue LayoutInflater inflater,
            @NullableValue ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false so that bind gets the root itself. If attaching, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.checkout, parent, false);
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
