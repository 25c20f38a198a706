/*
 * Holds typed references to the views of the activity_chang_password layout: a Button, an
 * EditText, an ImageView, a RelativeLayout, a TextView and an included toolbar bound through
 * ToolbarBinding. The inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each child by ID in turn and either builds an instance with all fields set or throws,
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmModification;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageIsShowPassword;

  @NonNull
  public final RelativeLayout layoutPassword;

  /**
   * Typed as ToolbarBinding, so the included bar's children are reached through that binding's
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvError;

  private ChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmModification, @NonNull EditText etPassword,
      @NonNull ImageView imageIsShowPassword, @NonNull RelativeLayout layoutPassword,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.confirmModification = confirmModification;
    this.etPassword = etPassword;
    this.imageIsShowPassword = imageIsShowPassword;
    this.layoutPassword = layoutPassword;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_chang_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // There are six lookups, each followed by a break on null. A break leaves id at the missing
    // view and skips straight to the throw.
    missingId: {
      id = R.id.confirmModification;
      Button confirmModification = rootView.findViewById(id);
      if (confirmModification == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageIsShowPassword;
      ImageView imageIsShowPassword = rootView.findViewById(id);
      if (imageIsShowPassword == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before tvError is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits a tree whose root is that
      // type.
      return new ChangePasswordBinding((LinearLayout) rootView, confirmModification, etPassword,
          imageIsShowPassword, layoutPassword, binding_toolbar, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
