/*
 * Binds the item_collection layout, a RelativeLayout root with one included sub-layout and a
 * TextView. bind looks up the included view, wraps it in an ItemCollectionVideoBinding so its
 * image and text views are reachable through icdDollection, then checks tvCollection, throwing on
 * the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Collection item binding.
 */
public final class ItemCollectionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Nested binding for the included item, created by ItemCollectionVideoBinding.bind from the
     * view with ID icdDollection.
     */
    @androidx.annotation.NonNull
    public final ItemCollectionVideoBinding icdDollection;

    @androidx.annotation.NonNull
    public final TextView tvCollection;

    private ItemCollectionBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ItemCollectionVideoBinding
            icdDollection, @androidx.annotation.NonNull TextView tvCollection) {
        this.root = rootView;
        this.icdDollection = icdDollection;
        this.tvCollection = tvCollection;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; attachToParent true needs
        // a non-null parent because addView is then called on it.
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCollectionBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            View icdDollection = rootView.findViewById(R.id.icdDollection);
            if (icdDollection == null) {
                id = R.id.icdDollection;
                break missingId;
            }
            // This nested bind runs its own checks inside the included view and throws for any of
            // its five views that is missing, before tvCollection is even looked up.
            ItemCollectionVideoBinding _icdDollection = ItemCollectionVideoBinding.bind(icdDollection);

            TextView tvCollection = rootView.findViewById(R.id.tvCollection);
            if (tvCollection == null) {
                id = R.id.tvCollection;
                break missingId;
            }

            return new ItemCollectionBinding((RelativeLayout) rootView, _icdDollection, tvCollection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
