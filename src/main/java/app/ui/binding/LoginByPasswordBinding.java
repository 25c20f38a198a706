/*
 * Binds the password login screen: a LinearLayout root with a frame container, two text views and
 * a toolbar view that gets its own ToolbarLoginBinding. bind walks the ids in a fixed order,
 * putting the nested toolbar bind between the container and the text views. It throws on the first
 * id that resolves to nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class LoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarLoginBinding toolbar;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvParent;

  private LoginByPasswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarLoginBinding toolbar, @NonNull TextView tvChild, @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.tvChild = tvChild;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // No cast is needed because this view is only passed on to ToolbarLoginBinding.bind. Only
      // its presence is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvChild and tvParent are looked up. Anything it throws
      // therefore propagates unchanged, before either text view is checked.
      ToolbarLoginBinding binding_toolbar = ToolbarLoginBinding.bind(toolbar);

      id = R.id.tvChild;
      TextView tvChild = (TextView) rootView.findViewById(id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tvParent;
      TextView tvParent = (TextView) rootView.findViewById(id);
      if (tvParent == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last. A root of another type throws
      // ClassCastException only after every child has been found.
      return new LoginByPasswordBinding((LinearLayout) rootView, container, binding_toolbar,
          tvChild, tvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
