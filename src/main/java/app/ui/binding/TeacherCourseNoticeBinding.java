/*
 * Binds the item_teacher_course_notice layout: six text views under a ConstraintLayout root,
 * fetched in the order how, pay, refund, each followed by its hint. inflate creates the tree and
 * passes the root to bind, which resolves the six ids in that order and constructs the binding
 * only when every one is found. The first missing id is reported by resource name through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class TeacherCourseNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView how;

    @NonNull
    public final TextView howHint;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView payWayHint;

    @NonNull
    public final TextView refund;

    @NonNull
    public final TextView refundHint;

    /**
     * Parameter order matches both the field order and the lookup order in bind, so a new view has
     * to be added consistently in all three places.
     */
    private TeacherCourseNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView how,
                                       @NonNull TextView howHint, @NonNull TextView pay,
                                       @NonNull TextView payWayHint, @NonNull TextView refund,
                                       @NonNull TextView refundHint) {
        super();
        this.rootView = rootView;
        this.how = how;
        this.howHint = howHint;
        this.pay = pay;
        this.payWayHint = payWayHint;
        this.refund = refund;
        this.refundHint = refundHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherCourseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherCourseNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching the view. addView below does that,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_teacher_course_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherCourseNoticeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.tvHow;
            // Each cast requires a TextView or a subclass under that id; any other widget type
            // throws ClassCastException instead of the missing-view error.
            TextView how = (TextView) rootView.findViewById(id);
            if (how == null) {
                break missingId;
            }

            id = R.id.tvHowHint;
            TextView howHint = (TextView) rootView.findViewById(id);
            if (howHint == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView pay = (TextView) rootView.findViewById(id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.tvPayWayHint;
            TextView payWayHint = (TextView) rootView.findViewById(id);
            if (payWayHint == null) {
                break missingId;
            }

            id = R.id.tvRefund;
            TextView refund = (TextView) rootView.findViewById(id);
            if (refund == null) {
                break missingId;
            }

            id = R.id.tvRefundHint;
            TextView refundHint = (TextView) rootView.findViewById(id);
            if (refundHint == null) {
                break missingId;
            }

            // Casting the root requires the layout root to be a ConstraintLayout.
            return new TeacherCourseNoticeBinding((ConstraintLayout) rootView, how, howHint, pay,
                    payWayHint, refund, refundHint);
        }
        // Example: a layout with tvHow and tvHowHint but no tvPay leaves id at tvPay, so the
        // message ends in id/tvPay and the later three ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
