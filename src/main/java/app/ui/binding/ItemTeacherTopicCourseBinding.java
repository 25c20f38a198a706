/*
 * Binds the item_teacher_topic_course layout, a ConstraintLayout root holding one RCImageView and
 * three TextViews. inflate loads the layout and calls bind, which finds ivImage, tvDetail, tvName
 * and tvPrice in that order and returns a filled holder, or throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Item teacher topic course binding.
 */
public final class ItemTeacherTopicCourseBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and callers can use it as one
     * without casting.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final RCImageView ivImage;

    @androidx.annotation.NonNull
    public final TextView tvDetail;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvPrice;

    private ItemTeacherTopicCourseBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RCImageView ivImage,
            @androidx.annotation.NonNull TextView tvDetail, @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvPrice) {
        this.root = rootView;
        this.ivImage = ivImage;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemTeacherTopicCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the root then has no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTeacherTopicCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added through addView,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_teacher_topic_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTeacherTopicCourseBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is assigned on every path that breaks out, so it holds the first missing ID when
        // execution reaches the name lookup after the block.
        int id;
        missingId: {
            RCImageView ivImage = rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                id = R.id.ivImage;
                break missingId;
            }

            TextView tvDetail = rootView.findViewById(R.id.tvDetail);
            if (tvDetail == null) {
                id = R.id.tvDetail;
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                id = R.id.tvName;
                break missingId;
            }

            TextView tvPrice = rootView.findViewById(R.id.tvPrice);
            if (tvPrice == null) {
                id = R.id.tvPrice;
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout, since the
            // cast happens only after all child checks pass.
            return new ItemTeacherTopicCourseBinding((ConstraintLayout) rootView, ivImage, tvDetail,
                    tvName, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
