package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentetia.xbx.R;

import c3.c_2;

/**
 * Item course detail sub video binding.
 */

public final class ItemCourseDetailSubVideoBinding implements c_2 {
    @g.h0_2
    private final RelativeLayout root;

    @g.h0_2
    public final CourseVideoItemBinding video;

    /**
     * Only bind constructs this, after the nested video binding has been built.
     */
    private ItemCourseDetailSubVideoBinding(@g.h0_2 RelativeLayout rootView,
            @g.h0_2 CourseVideoItemBinding video) {
        this.root = rootView;
        this.video = video;
    }

    @Override
    @g.h0_2
    public RelativeLayout a() {
        return root;
    }

    @g.h0_2
    public static ItemCourseDetailSubVideoBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ItemCourseDetailSubVideoBinding inflate(@g.h0_2 LayoutInflater inflater,
            @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. When attachToParent is true the view is added
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_course_detail_sub_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ItemCourseDetailSubVideoBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            View video = rootView.findViewById(R.id.video);
            if (video == null) {
                id = R.id.video;
                break missingId;
            }
            // The nested binding runs its own view checks and can throw its own missing-view error
            // from here.
            CourseVideoItemBinding _video = CourseVideoItemBinding.bind(video);

            // The layout root must be a RelativeLayout, or this cast throws.
            return new ItemCourseDetailSubVideoBinding((RelativeLayout) rootView, _video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
