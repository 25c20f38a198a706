/*
 * Binds the item_teacher_course_feature layout: three images, a divider view, a course title and
 * two hint texts under a ConstraintLayout root. inflate builds the tree and forwards the root to
 * bind, which resolves seven ids in order: images first, then line, then the texts. Only after all
 * are found does it call the private constructor; the first absent id is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class TeacherCourseFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView course;

    @NonNull
    public final TextView courseHint1;

    @NonNull
    public final TextView courseHint2;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final View line;

    /**
     * Parameters are ordered images, line, course, hints, unlike the field order above. bind
     * relies on this positional order, so adding or moving a view means changing both together.
     */
    private TeacherCourseFeatureBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView image1, @NonNull ImageView image2,
                                        @NonNull ImageView image3, @NonNull View line,
                                        @NonNull TextView course, @NonNull TextView courseHint1,
                                        @NonNull TextView courseHint2) {
        super();
        this.rootView = rootView;
        this.course = course;
        this.courseHint1 = courseHint1;
        this.courseHint2 = courseHint2;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherCourseFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherCourseFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation lets parent supply layout params; a true attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_teacher_course_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherCourseFeatureBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Each typed cast requires the layout to declare a matching widget; a mismatch throws
            // ClassCastException, not the missing-view error.
            id = R.id.ivImage1;
            ImageView image1 = (ImageView) rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.ivImage2;
            ImageView image2 = (ImageView) rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.ivImage3;
            ImageView image3 = (ImageView) rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            // line is kept as a plain View, so no cast is applied and any widget type with this id
            // is accepted.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Because images and line are checked first, a layout lacking both ivImage2 and
            // tvCourse reports ivImage2.
            id = R.id.tvCourse;
            TextView course = (TextView) rootView.findViewById(id);
            if (course == null) {
                break missingId;
            }

            id = R.id.tvCourseHint1;
            TextView courseHint1 = (TextView) rootView.findViewById(id);
            if (courseHint1 == null) {
                break missingId;
            }

            id = R.id.tvCourseHint2;
            TextView courseHint2 = (TextView) rootView.findViewById(id);
            if (courseHint2 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field declaration order.
            return new TeacherCourseFeatureBinding((ConstraintLayout) rootView, image1, image2,
                    image3, line, course, courseHint1, courseHint2);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
