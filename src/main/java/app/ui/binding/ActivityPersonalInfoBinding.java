package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import c3.c_2;
import ui.binding.TitleBarBinding;

/**
 * Activity personal info binding.
 */
public final class ActivityPersonalInfoBinding implements c_2 {
    @g.h0_2
    private final LinearLayout root;

    @g.h0_2
    public final FrameLayout flBirthday;

    @g.h0_2
    public final FrameLayout flGender;

    @g.h0_2
    public final FrameLayout flGrade;

    @g.h0_2
    public final FrameLayout groupName;

    @g.h0_2
    public final RCImageView ivAvatar;

    @g.h0_2
    public final TitleBarBinding toolbar;

    @g.h0_2
    public final TextView tvAddress;

    @g.h0_2
    public final TextView tvAvatar;

    @g.h0_2
    public final TextView tvBirthday;

    @g.h0_2
    public final TextView tvGender;

    @g.h0_2
    public final TextView tvGrade;

    @g.h0_2
    public final TextView userName;

    /**
     * Private. bind is the only caller and passes thirteen views it has already checked as
     * non-null.
     */
    private ActivityPersonalInfoBinding(@g.h0_2 LinearLayout rootView, @g.h0_2 FrameLayout flBirthday,
                                        @g.h0_2 FrameLayout flGender, @g.h0_2 FrameLayout flGrade,
                                        @g.h0_2 FrameLayout groupName, @g.h0_2 RCImageView ivAvatar,
                                        @g.h0_2 TitleBarBinding toolbar, @g.h0_2 TextView tvAddress,
                                        @g.h0_2 TextView tvAvatar, @g.h0_2 TextView tvBirthday, @g.h0_2 TextView tvGender,
                                        @g.h0_2 TextView tvGrade, @g.h0_2 TextView userName) {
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
    @g.h0_2
    public LinearLayout a() {
        return root;
    }

    @g.h0_2
    public static ActivityPersonalInfoBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ActivityPersonalInfoBinding inflate(@g.h0_2 LayoutInflater inflater,
                                                      @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Attaching is done separately so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ActivityPersonalInfoBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            // Each lookup assigns to the declared type. A view with the right ID but another class
            // throws ClassCastException, which bypasses the missing-view message.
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

            // The toolbar is fetched as a plain View because it is wrapped by its own binding
            // rather than stored directly.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The nested bind validates the toolbar's children. A missing one there throws before
            // tvAddress and later views are checked.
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

            // The layout root must be a LinearLayout. The argument order has to match the
            // constructor, since several parameters share the same type and a swap would still
            // compile.
            return new ActivityPersonalInfoBinding((LinearLayout) rootView, flBirthday, flGender, flGrade,
                    groupName, ivAvatar, _toolbar, tvAddress, tvAvatar, tvBirthday, tvGender, tvGrade, userName);
        }
        // The resource name gives the package-qualified ID in the message, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
