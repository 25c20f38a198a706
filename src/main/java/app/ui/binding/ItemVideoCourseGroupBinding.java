package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.xbx.R;

import c3.c_2;

/**
 * Item video course group binding.
 */
public final class ItemVideoCourseGroupBinding implements c_2 {
    @g.h0_2
    private final LinearLayout root;

    @g.h0_2
    public final ImageView ivArrow;

    @g.h0_2
    public final RecyclerView recyclerView;

    @g.h0_2
    public final TextView tvTitle;

    /**
     * Constructed only from bind, after all three views have passed their null checks.
     */
    private ItemVideoCourseGroupBinding(@g.h0_2 LinearLayout rootView, @g.h0_2 ImageView ivArrow,
            @g.h0_2 RecyclerView recyclerView, @g.h0_2 TextView tvTitle) {
        this.root = rootView;
        this.ivArrow = ivArrow;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @g.h0_2
    public LinearLayout a() {
        return root;
    }

    @g.h0_2
    public static ItemVideoCourseGroupBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ItemVideoCourseGroupBinding inflate(@g.h0_2 LayoutInflater inflater,
            @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params with attach off. The manual addView below avoids
        // adding the view twice.
        View root = inflater.inflate(R.layout.item_video_course_group, parent, false);
        // A null parent with attachToParent true makes the next call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ItemVideoCourseGroupBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
            if (ivArrow == null) {
                id = R.id.ivArrow;
                break missingId;
            }

            // The list is bound but not configured here. Adapter and layout manager setup are left
            // to the caller.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws ClassCastException here.
            return new ItemVideoCourseGroupBinding((LinearLayout) rootView, ivArrow, recyclerView,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
