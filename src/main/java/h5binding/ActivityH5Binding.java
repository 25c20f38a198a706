/*
 * Binds activity_h5 to its root and the FrameLayout with id container. inflate builds the tree and
 * calls bind. bind looks up that single id without a labeled block and throws NullPointerException
 * naming it when it is missing.
 */
package h5binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

/**
 * Binding for activity_h5: a full-screen FrameLayout whose id is container, holding the web page
 * fragment.
 */
public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityH5Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // findViewById checks the view it is called on as well as its descendants. If the root itself
    // has the id container, container and getRoot() are the same FrameLayout.
    FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast is separate from the lookup. A root that is not a FrameLayout throws
    // ClassCastException even when container is found.
    return new ActivityH5Binding((FrameLayout) rootView, container);
  }
}
