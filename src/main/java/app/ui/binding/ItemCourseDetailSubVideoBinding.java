/*
 * Binds the item_course_detail_sub_video layout, whose RelativeLayout root holds a single included
 * view with ID video. bind wraps that view in a CourseVideoItemBinding so callers reach its
 * contents through the video field; if the ID is absent it throws a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Item course detail sub video binding.
 */

public final class ItemCourseDetailSubVideoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final CourseVideoItemBinding video;

    private ItemCourseDetailSubVideoBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull CourseVideoItemBinding video) {
        this.root = rootView;
        this.video = video;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemCourseDetailSubVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCourseDetailSubVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so addView below is the only attach step; a null parent with
        // attachToParent true throws at that call.
        View root = inflater.inflate(R.layout.item_course_detail_sub_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCourseDetailSubVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Fetched as a plain View because only its nested binding is kept, not the view
            // itself; this view is what CourseVideoItemBinding.bind receives.
            View video = rootView.findViewById(R.id.video);
            if (video == null) {
                id = R.id.video;
                break missingId;
            }
            CourseVideoItemBinding _video = CourseVideoItemBinding.bind(video);

            // Only reached once video was found, so the single break path below always reports
            // R.id.video.
            return new ItemCourseDetailSubVideoBinding((RelativeLayout) rootView, _video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
