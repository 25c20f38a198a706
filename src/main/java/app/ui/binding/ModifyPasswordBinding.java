/*
 * Binds the change-password screen: a LinearLayout root with a confirm button, three edit fields,
 * two image views, two text views and a toolbar view wrapped in TitleBarBinding. Screen code works
 * with the widgets through the public fields. The private constructor means instances come only
 * from bind, which both inflate overloads call after inflating. bind checks nine ids in
 * declaration order and stops at the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

public final class ModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetCode;

  private ModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull ImageView ivClearMobile, @NonNull ImageView ivShowPassword,
      @NonNull TitleBarBinding toolbar, @NonNull TextView tvError, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivClearMobile = ivClearMobile;
    this.ivShowPassword = ivShowPassword;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind always sees the new root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups are by id only, so each cast assumes the layout declares the matching widget type.
      // A view found under the right id but with an incompatible type throws ClassCastException
      // instead of the missing-view exception.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivClearMobile;
      ImageView ivClearMobile = (ImageView) rootView.findViewById(id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = (ImageView) rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here. The view is passed untyped to TitleBarBinding.bind, and
      // whatever that call throws escapes before tvError and tvGetCode are checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root cast to LinearLayout
      // is the last thing that can fail.
      return new ModifyPasswordBinding((LinearLayout) rootView, btnConfirm, etCode, etMobile,
          etPassword, ivClearMobile, ivShowPassword, binding_toolbar, tvError, tvGetCode);
    }
    // For example, if etMobile is present but etPassword is absent, id was last set to
    // R.id.etPassword. That name is the one reported, and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
