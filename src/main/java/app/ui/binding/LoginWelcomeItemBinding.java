/*
 * Wraps the item_login_welcome content, which is inflated straight into a parent the caller gives.
 * The binding's root is that parent, and it exposes no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

import java.util.Objects;

public final class LoginWelcomeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LoginWelcomeItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWelcomeItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so bind receives parent rather than the new view.
    inflater.inflate(R.layout.item_login_welcome, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginWelcomeItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new LoginWelcomeItemBinding(rootView);
  }
}
