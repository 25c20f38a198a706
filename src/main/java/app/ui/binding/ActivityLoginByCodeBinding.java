/*
 * Binds the code-login screen layout to typed fields. inflate and inflateWithParent inflate
 * R.layout.activity_login_by_code and hand the root to bind, which resolves each child by id and
 * throws on the first absent one. The LinearLayout root also serves as container. The toolbar
 * child is wrapped in its own ToolbarLoginBinding, so this binding nests another, and all fields
 * are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class ActivityLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding for the toolbar view rather than a raw View; the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarLoginBinding toolbar;

  @NonNull
  public final Button tvLoginByPassword;

  @NonNull
  public final TextView tvPrivacyReaded;

  @NonNull
  public final TextView tvWarring;

  private ActivityLoginByCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull CheckBox cbPrivacy, @NonNull LinearLayout container, @NonNull EditText etPhone,
      @NonNull ToolbarLoginBinding toolbar, @NonNull Button tvLoginByPassword,
      @NonNull TextView tvPrivacyReaded, @NonNull TextView tvWarring) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.cbPrivacy = cbPrivacy;
    this.container = container;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvLoginByPassword = tvLoginByPassword;
    this.tvPrivacyReaded = tvPrivacyReaded;
    this.tvWarring = tvWarring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while the addView call below decides whether the view is attached.
    View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so after any break it names the view that failed.
    missingId: {
      id = R.id.btnGetCode;
      Button btnGetCode = rootView.findViewById(R.id.btnGetCode);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = rootView.findViewById(R.id.cbPrivacy);
      if (cbPrivacy == null) {
        break missingId;
      }

      // No lookup is needed: container is the root itself cast to LinearLayout, so it cannot be
      // missing and id is left unchanged.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind never receives null; it is
      // built before the remaining lookups, so it is still created when a later view turns out
      // missing and the whole result is dropped.
      ToolbarLoginBinding binding_toolbar = ToolbarLoginBinding.bind(toolbar);

      id = R.id.tvLoginByPassword;
      Button tvLoginByPassword = rootView.findViewById(R.id.tvLoginByPassword);
      if (tvLoginByPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacyReaded;
      TextView tvPrivacyReaded = rootView.findViewById(R.id.tvPrivacyReaded);
      if (tvPrivacyReaded == null) {
        break missingId;
      }

      id = R.id.tvWarring;
      TextView tvWarring = rootView.findViewById(R.id.tvWarring);
      if (tvWarring == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so container and
      // getRoot() return one LinearLayout.
      return new ActivityLoginByCodeBinding((LinearLayout) rootView, btnGetCode, cbPrivacy,
          container, etPhone, binding_toolbar, tvLoginByPassword, tvPrivacyReaded, tvWarring);
    }
    // The message uses the resource name of whichever id was set last, so a missing tvWarring is
    // reported by its name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
