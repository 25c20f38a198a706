/*
 * Binds the item_collection_video layout: two RCImageViews and three TextViews under a
 * RelativeLayout root. It is used standalone through inflate, or nested, as ItemCollectionBinding
 * does by passing an included view to bind. bind searches only the view it is given and its
 * descendants, so when nested the IDs must sit inside that included view, not elsewhere in the
 * outer layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Collection item video binding.
 */
public final class ItemCollectionVideoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RCImageView ivAvatar;

    @androidx.annotation.NonNull
    public final RCImageView ivCover;

    @androidx.annotation.NonNull
    public final TextView tvTeacher;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which ensures each argument was found and is
     * non-null.
     */
    private ItemCollectionVideoBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RCImageView ivAvatar,
            @androidx.annotation.NonNull RCImageView ivCover, @androidx.annotation.NonNull TextView tvTeacher, @androidx.annotation.NonNull TextView tvTime,
            @androidx.annotation.NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvTeacher = tvTeacher;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemCollectionVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCollectionVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters; the
        // root is added to parent separately only when attachToParent is true, which then needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_collection_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCollectionVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Lookups run in field order ivAvatar, ivCover, tvTeacher, tvTime, tvTitle; if both tvTime
        // and tvTitle were absent, the exception would name tvTime, the first failure.
        int id;
        missingId: {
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

            // The cast assumes a RelativeLayout root; the views found above are passed in the
            // constructor's parameter order.
            return new ItemCollectionVideoBinding((RelativeLayout) rootView, ivAvatar, ivCover,
                    tvTeacher, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
