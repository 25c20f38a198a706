/*
 * Binds the fragment_child_login layout, a LinearLayout root with one Button, three EditTexts and
 * two TextViews, and exposes them as final public fields. The inflate overloads create the tree
 * and delegate to bind. bind resolves the six child views in a fixed order and builds the instance
 * only when all are found; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChildLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPassword;

  private ChildLoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull TextView tvErrorName, @NonNull TextView tvErrorPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvErrorName = tvErrorName;
    this.tvErrorPassword = tvErrorPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply parent's layout params;
    // the explicit addView then attaches, which dereferences parent.
    View root = inflater.inflate(R.layout.fragment_child_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLoginFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null, so only one missing view is ever
    // reported even if several are absent; e.g. with etName and etPassword both absent, the
    // message names only etName.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = (TextView) rootView.findViewById(id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvErrorPassword;
      TextView tvErrorPassword = (TextView) rootView.findViewById(id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ChildLoginFragmentBinding((LinearLayout) rootView, btnLogin, etMobile, etName,
          etPassword, tvErrorName, tvErrorPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
