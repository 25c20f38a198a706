/*
 * Binds the item_video_course_group layout, a LinearLayout root with an ImageView, a RecyclerView
 * and a TextView. bind fetches ivArrow, recyclerView and tvTitle by ID in that order, stops at the
 * first one not found and throws naming it; otherwise it returns a holder whose fields are all
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Item video course group binding.
 */
public final class ItemVideoCourseGroupBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView ivArrow;

    /**
     * Only referenced here; its adapter and layout manager are not set by this binding.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private ItemVideoCourseGroupBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivArrow,
            @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivArrow = ivArrow;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemVideoCourseGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a standalone root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemVideoCourseGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind needs;
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_video_course_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemVideoCourseGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
            if (ivArrow == null) {
                id = R.id.ivArrow;
                break missingId;
            }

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

            // The cast needs a LinearLayout root; the child views were all confirmed non-null
            // before this point.
            return new ItemVideoCourseGroupBinding((LinearLayout) rootView, ivArrow, recyclerView,
                    tvTitle);
        }
        // getResourceName maps the stored ID back to its name, so a missing ivArrow, for example,
        // appears by name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
