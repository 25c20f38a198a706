package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import c3.c_2;

/**
 * Item teacher topic course binding.
 */
public final class ItemTeacherTopicCourseBinding implements c_2 {
    @g.h0_2
    private final ConstraintLayout root;

    @g.h0_2
    public final RCImageView ivImage;

    @g.h0_2
    public final TextView tvDetail;

    @g.h0_2
    public final TextView tvName;

    @g.h0_2
    public final TextView tvPrice;

    /**
     * Reachable only through bind, after every view has been checked as non-null.
     */
    private ItemTeacherTopicCourseBinding(@g.h0_2 ConstraintLayout rootView, @g.h0_2 RCImageView ivImage,
            @g.h0_2 TextView tvDetail, @g.h0_2 TextView tvName, @g.h0_2 TextView tvPrice) {
        this.root = rootView;
        this.ivImage = ivImage;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @g.h0_2
    public ConstraintLayout a() {
        return root;
    }

    @g.h0_2
    public static ItemTeacherTopicCourseBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ItemTeacherTopicCourseBinding inflate(@g.h0_2 LayoutInflater inflater,
            @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is added manually when
        // attachToParent is set, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_teacher_topic_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ItemTeacherTopicCourseBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            // Assignment to RCImageView assumes the view carries that class. A mismatch throws
            // ClassCastException, not the missing-view error.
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

            // The layout root must be a ConstraintLayout, or this cast fails.
            return new ItemTeacherTopicCourseBinding((ConstraintLayout) rootView, ivImage, tvDetail,
                    tvName, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
