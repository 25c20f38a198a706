/*
 * Exposes the two TextViews of the toolbar_login layout, held in a FrameLayout root. inflate
 * builds the tree, and bind checks tvBack and then tvEnter before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEnter;

  private ToolbarLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params only. addView attaches the root when attachToParent is true, and
   * it throws NullPointerException if parent is null on that path.
   */
  @NonNull
  public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // A break leaves id on the view that was missing. That is tvBack if it is absent, otherwise
    // tvEnter, because tvEnter is searched only after tvBack is found.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = rootView.findViewById(R.id.tvEnter);
      if (tvEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ToolbarLoginBinding((FrameLayout) rootView, tvBack, tvEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
