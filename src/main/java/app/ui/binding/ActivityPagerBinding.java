package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentetia.xbx.R;

import c3.c_2;
import ui.binding.TitleBarBinding;

/**
 * Activity pager binding.
 */
public final class ActivityPagerBinding implements c_2 {
    @g.h0_2
    private final LinearLayout root;

    @g.h0_2
    public final FrameLayout container;

    @g.h0_2
    public final TitleBarBinding toolbar;

    /**
     * Both child views and the nested toolbar binding have been resolved before this runs.
     */
    private ActivityPagerBinding(@g.h0_2 LinearLayout rootView, @g.h0_2 FrameLayout container, @g.h0_2 TitleBarBinding toolbar) {
        this.root = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @g.h0_2
    public LinearLayout a() {
        return root;
    }

    @g.h0_2
    public static ActivityPagerBinding inflate(@g.h0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.h0_2
    public static ActivityPagerBinding inflate(@g.h0_2 LayoutInflater inflater, @g.i0_2 ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding is done separately, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.h0_2
    public static ActivityPagerBinding bind(@g.h0_2 View rootView) {
        int id;
        missingId: {
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }

            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The toolbar binding checks its own children and may throw before this binding
            // exists.
            TitleBarBinding _toolbar = TitleBarBinding.bind(toolbar);

            // The root of the layout must be a LinearLayout, or this cast throws.
            return new ActivityPagerBinding((LinearLayout) rootView, container, _toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
