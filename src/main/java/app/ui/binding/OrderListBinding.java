/*
 * Wraps the fragment_order layout, whose root view is itself the RecyclerView, so there is no
 * child lookup and no missing-id path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

import java.util.Objects;

public final class OrderListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Refers to the same object as rootView; both come from the one root cast in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private OrderListBinding(@NonNull RecyclerView rootView,
                                     @NonNull RecyclerView recyclerView) {
        super();
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before any
        // cast is tried.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException when the root is not a RecyclerView; no id is checked, because
        // the root itself is the bound view.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new OrderListBinding((RecyclerView) rootView, recyclerView);
    }
}
