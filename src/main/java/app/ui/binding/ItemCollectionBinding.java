package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import c3.c_2;

/**
 * Collection item binding.
 */
public final class ItemCollectionBinding implements c_2 {
    @g.h0_2
    private final RelativeLayout root;

    @g.h0_2
    public final ItemCollectionVideoBinding icdDollection;

    @g.h0_2
    public final TextView tvCollection;

    /**
     * Only bind creates instances, so every field refers to a view that was found in the inflated
     * tree.
     */
    private ItemCollectionBinding(@g.h0_2 RelativeLayout rootView, @g.h0_2 ItemCollectionVideoBinding
            icdDollection, @g.h0_2 TextView tvCollection) {
        this.root = rootView;
        this.icdDollection = icdDollection;
        this.tvCollection = tvCollection;
    }

    @Override
    @g.h0_2
    public RelativeLayout a() {
        return root;
    }

    @g.h0_2
    public static ItemCollectionBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ItemCollectionBinding inflate(@g.h0_2 LayoutInflater inflater, @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // below, so the view is added at most once.
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ItemCollectionBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            View icdDollection = rootView.findViewById(R.id.icdDollection);
            if (icdDollection == null) {
                id = R.id.icdDollection;
                break missingId;
            }
            // The nested binding runs its own checks, so a view missing inside the included layout
            // fails there, not here.
            ItemCollectionVideoBinding _icdDollection = ItemCollectionVideoBinding.bind(icdDollection);

            TextView tvCollection = rootView.findViewById(R.id.tvCollection);
            if (tvCollection == null) {
                id = R.id.tvCollection;
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException.
            return new ItemCollectionBinding((RelativeLayout) rootView, _icdDollection, tvCollection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
