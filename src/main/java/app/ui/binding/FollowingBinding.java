/*
 * Holds typed references to the views of the activity_following layout. inflate builds the view
 * tree and hands its root to bind, which looks up the one required child and wraps it in a nested
 * TitleBarBinding. bind then returns an instance whose fields stay fixed for its life, and a
 * missing child ends in a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

import ui.binding.TitleBarBinding;

public final class FollowingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FollowingBinding(@NonNull LinearLayout rootView,
                             @NonNull TitleBarBinding toolbar) {
        super();
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowingBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. A true attachToParent then adds it below, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            TitleBarBinding binding = TitleBarBinding.bind(toolbar);

            return new FollowingBinding((LinearLayout) rootView, binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
