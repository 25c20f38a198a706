/*
 * Binds the activity_personal_info layout, a LinearLayout root holding four FrameLayouts, an
 * RCImageView, a nested title bar binding and six TextViews. inflate loads the layout and passes
 * its root to bind, which finds each required child by ID in a fixed order and stops at the first
 * one missing. The toolbar view is turned into its own nested binding, so its contents are reached
 * through the toolbar field rather than from this class. All fields are final and are set together
 * in the private constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import ui.binding.TitleBarBinding;

/**
 * Activity personal info binding.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
     * can use it without a cast.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout flBirthday;

    @androidx.annotation.NonNull
    public final FrameLayout flGender;

    @androidx.annotation.NonNull
    public final FrameLayout flGrade;

    @androidx.annotation.NonNull
    public final FrameLayout groupName;

    @androidx.annotation.NonNull
    public final RCImageView ivAvatar;

    @androidx.annotation.NonNull
    public final TitleBarBinding toolbar;

    @androidx.annotation.NonNull
    public final TextView tvAddress;

    @androidx.annotation.NonNull
    public final TextView tvAvatar;

    @androidx.annotation.NonNull
    public final TextView tvBirthday;

    @androidx.annotation.NonNull
    public final TextView tvGender;

    @androidx.annotation.NonNull
    public final TextView tvGrade;

    @androidx.annotation.NonNull
    public final TextView userName;

    private ActivityPersonalInfoBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FrameLayout flBirthday,
                                        @androidx.annotation.NonNull FrameLayout flGender, @androidx.annotation.NonNull FrameLayout flGrade,
                                        @androidx.annotation.NonNull FrameLayout groupName, @androidx.annotation.NonNull RCImageView ivAvatar,
                                        @androidx.annotation.NonNull TitleBarBinding toolbar, @androidx.annotation.NonNull TextView tvAddress,
                                        @androidx.annotation.NonNull TextView tvAvatar, @androidx.annotation.NonNull TextView tvBirthday, @androidx.annotation.NonNull TextView tvGender,
                                        @androidx.annotation.NonNull TextView tvGrade, @androidx.annotation.NonNull TextView userName) {
        this.root = rootView;
        this.flBirthday = flBirthday;
        this.flGender = flGender;
        this.flGrade = flGrade;
        this.groupName = groupName;
        this.ivAvatar = ivAvatar;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvAvatar = tvAvatar;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
        this.tvGrade = tvGrade;
        this.userName = userName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent, so the inflated root gets no layout parameters from a container and
     * is not attached anywhere.
     */
    @androidx.annotation.NonNull
    public static ActivityPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPersonalInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps attaching under this method's
        // control; parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing view throws after
        // addView has already run.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPersonalInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is only read after a break, and every break assigns it first, so the compiler sees it
        // as definitely assigned at the name lookup below the block.
        int id;
        missingId: {
            FrameLayout flBirthday = rootView.findViewById(R.id.flBirthday);
            if (flBirthday == null) {
                id = R.id.flBirthday;
                break missingId;
            }

            FrameLayout flGender = rootView.findViewById(R.id.flGender);
            if (flGender == null) {
                id = R.id.flGender;
                break missingId;
            }

            FrameLayout flGrade = rootView.findViewById(R.id.flGrade);
            if (flGrade == null) {
                id = R.id.flGrade;
                break missingId;
            }

            FrameLayout groupName = rootView.findViewById(R.id.groupName);
            if (groupName == null) {
                id = R.id.groupName;
                break missingId;
            }

            RCImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            // Looked up as a plain View because it is handed whole to TitleBarBinding.bind, which
            // builds the nested binding from it.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The nested binding is built here, before the remaining text views are checked; if
            // one of those is missing, it is discarded along with the thrown exception.
            TitleBarBinding _toolbar = TitleBarBinding.bind(toolbar);

            TextView tvAddress = rootView.findViewById(R.id.tvAddress);
            if (tvAddress == null) {
                id = R.id.tvAddress;
                break missingId;
            }

            TextView tvAvatar = rootView.findViewById(R.id.tvAvatar);
            if (tvAvatar == null) {
                id = R.id.tvAvatar;
                break missingId;
            }

            TextView tvBirthday = rootView.findViewById(R.id.tvBirthday);
            if (tvBirthday == null) {
                id = R.id.tvBirthday;
                break missingId;
            }

            TextView tvGender = rootView.findViewById(R.id.tvGender);
            if (tvGender == null) {
                id = R.id.tvGender;
                break missingId;
            }

            TextView tvGrade = rootView.findViewById(R.id.tvGrade);
            if (tvGrade == null) {
                id =R.id.tvGrade;
                break missingId;
            }

            TextView userName = rootView.findViewById(R.id.userName);
            if (userName == null) {
                id = R.id.userName;
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ActivityPersonalInfoBinding((LinearLayout) rootView, flBirthday, flGender, flGrade,
                    groupName, ivAvatar, _toolbar, tvAddress, tvAvatar, tvBirthday, tvGender, tvGrade, userName);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so a missing
        // tvGrade yields a message ending in id/tvGrade that points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
