/*
 * Binds the toolbar and three text views of the activity_security layout to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each ID in order and wraps the
 * toolbar view in a TitleBarBinding. It then either returns an immutable binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvSecurity;

  private SecurityBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar,
      @NonNull TextView tvMobile, @NonNull TextView tvModifyPassword, @NonNull TextView tvSecurity) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.tvMobile = tvMobile;
    this.tvModifyPassword = tvModifyPassword;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent only supplies layout params.
    // Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so leaving this block by break reports exactly the view that
    // was missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs only after the toolbar view has passed its null check, so a
      // missing toolbar is reported under the toolbar ID.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvModifyPassword;
      TextView tvModifyPassword = rootView.findViewById(id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView tvSecurity = rootView.findViewById(id);
      if (tvSecurity == null) {
        break missingId;
      }

      // This line runs only if all four lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SecurityBinding((LinearLayout) rootView, binding_toolbar, tvMobile,
          tvModifyPassword, tvSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
