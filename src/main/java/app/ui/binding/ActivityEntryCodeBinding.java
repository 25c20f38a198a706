/*
 * Wraps the views of the activity_entry_code layout so callers reach the resend button, code
 * field, error and phone texts, and the nested toolbar binding as typed fields instead of repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or call bind directly on an already inflated root. bind looks up each required
 * child once and builds the instance from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.core.ui.widget.CodeInputEditText;
import com.fentetia.xbx.R;

public final class ActivityEntryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final CodeInputEditText etCode;

  @NonNull
  public final ToolbarLoginBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private ActivityEntryCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnResend,
      @NonNull CodeInputEditText etCode, @NonNull ToolbarLoginBinding toolbar,
      @NonNull TextView tvError, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.etCode = etCode;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never attaches here, so bind always receives
    // the inflated root rather than the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_entry_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnResend;
      Button btnResend = (Button) rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.etCode;
      CodeInputEditText etCode = (CodeInputEditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ToolbarLoginBinding.bind rather than
      // cast.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLoginBinding binding_toolbar = ToolbarLoginBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityEntryCodeBinding((LinearLayout) rootView, btnResend, etCode,
          binding_toolbar, tvError, tvPhone);
    }
    // Example: if btnResend and etCode are found but the toolbar is not, id still holds
    // R.id.toolbar, so the message names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
