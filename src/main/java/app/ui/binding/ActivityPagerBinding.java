/*
 * Binds the views of the activity_pager layout: inflate loads the layout and hands its root to
 * bind, which looks up the required container and toolbar views by ID and wraps them in one
 * immutable holder. bind either returns a holder with every field set or throws, so callers never
 * see a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import ui.binding.TitleBarBinding;

/**
 * Activity pager binding.
 */
public final class ActivityPagerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout container;

    @androidx.annotation.NonNull
    public final TitleBarBinding toolbar;

    private ActivityPagerBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FrameLayout container, @androidx.annotation.NonNull TitleBarBinding toolbar) {
        this.root = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ActivityPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // parameters; attaching is done by hand just below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPagerBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each failed lookup records its ID and breaks out of this labelled block, so the first
        // missing view in lookup order is the one reported.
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
            // The toolbar view goes to TitleBarBinding.bind, so the toolbar field holds a nested
            // binding instead of a plain view.
            TitleBarBinding _toolbar = TitleBarBinding.bind(toolbar);

            return new ActivityPagerBinding((LinearLayout) rootView, container, _toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
