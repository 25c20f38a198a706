/*
 * Binds the twelve child views of the activity_reset_child_password layout to typed fields; the
 * toolbar is held as a nested TitleBarBinding rather than as a view. Both inflate overloads
 * inflate the layout and then call bind, and bind can also wrap an existing root directly. bind
 * looks up each ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that ID's resource name. The root must be a LinearLayout.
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
import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ResetChildPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btChangePassword;

  @NonNull
  public final EditText changePassword;

  @NonNull
  public final EditText changePasswordTo;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView forgetThePasswordtips;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivClearMobile;

  // Built by TitleBarBinding.bind from the view with ID toolbar, so this field holds that binding
  // object rather than the view itself.
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWarring;

  private ResetChildPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btChangePassword,
      @NonNull EditText changePassword, @NonNull EditText changePasswordTo, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull TextView forgetThePasswordtips,
      @NonNull RCImageView ivAvatar, @NonNull ImageView ivClearMobile,
      @NonNull TitleBarBinding toolbar, @NonNull TextView tvGetCode, @NonNull TextView tvName,
      @NonNull TextView tvWarring) {
    this.root = rootView;
    this.btChangePassword = btChangePassword;
    this.changePassword = changePassword;
    this.changePasswordTo = changePasswordTo;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.forgetThePasswordtips = forgetThePasswordtips;
    this.ivAvatar = ivAvatar;
    this.ivClearMobile = ivClearMobile;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvName = tvName;
    this.tvWarring = tvWarring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetChildPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetChildPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout params, and
    // addView below does the attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_child_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetChildPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break reports the view that failed. For
    // example, if etCode is absent, id still equals R.id.etCode at the break, the message names
    // etCode, and the remaining lookups never run.
    missingId: {
      id = R.id.btChangePassword;
      Button btChangePassword = rootView.findViewById(id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.changePassword;
      EditText changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePasswordTo;
      EditText changePasswordTo = rootView.findViewById(id);
      if (changePasswordTo == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.forgetThePasswordtips;
      TextView forgetThePasswordtips = rootView.findViewById(id);
      if (forgetThePasswordtips == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClearMobile;
      ImageView ivClearMobile = rootView.findViewById(id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View and null-checked before it is handed to
      // TitleBarBinding.bind. That way a missing toolbar is reported under its own ID.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWarring;
      TextView tvWarring = rootView.findViewById(id);
      if (tvWarring == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ResetChildPasswordBinding((LinearLayout) rootView, btChangePassword,
          changePassword, changePasswordTo, etCode, etMobile, forgetThePasswordtips, ivAvatar,
          ivClearMobile, binding_toolbar, tvGetCode, tvName, tvWarring);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
