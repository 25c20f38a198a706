package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import c3.c_2;

/**
 * Collection item video binding.
 */
public final class ItemCollectionVideoBinding implements c_2 {
    @g.h0_2
    private final RelativeLayout root;

    @g.h0_2
    public final RCImageView ivAvatar;

    @g.h0_2
    public final RCImageView ivCover;

    @g.h0_2
    public final TextView tvTeacher;

    @g.h0_2
    public final TextView tvTime;

    @g.h0_2
    public final TextView tvTitle;

    /**
     * Private. Instances come only from bind, which guarantees that none of these arguments is
     * null.
     */
    private ItemCollectionVideoBinding(@g.h0_2 RelativeLayout rootView, @g.h0_2 RCImageView ivAvatar,
            @g.h0_2 RCImageView ivCover, @g.h0_2 TextView tvTeacher, @g.h0_2 TextView tvTime,
            @g.h0_2 TextView tvTitle) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvTeacher = tvTeacher;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @g.h0_2
    public RelativeLayout a() {
        return root;
    }

    @g.h0_2
    public static ItemCollectionVideoBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ItemCollectionVideoBinding inflate(@g.h0_2 LayoutInflater inflater,
            @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, but attach stays false here. Adding the view below
        // avoids attaching it twice.
        View root = inflater.inflate(R.layout.item_collection_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ItemCollectionVideoBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            // A view with this ID of another class is not caught by the null check and fails on
            // assignment.
            RCImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            RCImageView ivCover = rootView.findViewById(R.id.ivCover);
            if (ivCover == null) {
                id = R.id.ivCover;
                break missingId;
            }

            TextView tvTeacher = rootView.findViewById(R.id.tvTeacher);
            if (tvTeacher == null) {
                id = R.id.tvTeacher;
                break missingId;
            }

            TextView tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new ItemCollectionVideoBinding((RelativeLayout) rootView, ivAvatar, ivCover,
                    tvTeacher, tvTime, tvTitle);
        }
        // Any exit from the labeled block leaves id set, so this line always has a valid ID to
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
