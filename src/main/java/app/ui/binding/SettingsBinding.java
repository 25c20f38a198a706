/*
 * Gives typed access to the activity_settings screen: a LinearLayout root with a title bar and six
 * TextViews. inflate only creates the tree and defers to bind. bind finds the toolbar first and
 * passes it to TitleBarBinding.bind, then looks up the TextViews in order. Any missing id ends the
 * search and raises NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.binding.TitleBarBinding;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TitleBarBinding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvAppUpgrade;

  @NonNull
  public final TextView tvDeviceDetection;

  @NonNull
  public final TextView tvHasNewApk;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNewUpdate;

  @NonNull
  public final TextView tvSecurity;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar,
      @NonNull TextView tvAppUpgrade, @NonNull TextView tvDeviceDetection,
      @NonNull TextView tvHasNewApk, @NonNull TextView tvLogout, @NonNull TextView tvNewUpdate,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAppUpgrade = tvAppUpgrade;
    this.tvDeviceDetection = tvDeviceDetection;
    this.tvHasNewApk = tvHasNewApk;
    this.tvLogout = tvLogout;
    this.tvNewUpdate = tvNewUpdate;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. Attachment is done with addView when requested, and a null
   * parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Setting id before each lookup means that after a break, id is the first view not found. For
    // example, if tvHasNewApk is absent, the message names it, and tvLogout, tvNewUpdate and
    // tvSecurity are never searched.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar is found, before the TextView checks. It
      // therefore runs even when a later lookup fails and the whole bind throws.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvAppUpgrade;
      TextView tvAppUpgrade = rootView.findViewById(R.id.tvAppUpgrade);
      if (tvAppUpgrade == null) {
        break missingId;
      }

      id = R.id.tvDeviceDetection;
      TextView tvDeviceDetection = rootView.findViewById(R.id.tvDeviceDetection);
      if (tvDeviceDetection == null) {
        break missingId;
      }

      id = R.id.tvHasNewApk;
      TextView tvHasNewApk = rootView.findViewById(R.id.tvHasNewApk);
      if (tvHasNewApk == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(R.id.tvLogout);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNewUpdate;
      TextView tvNewUpdate = rootView.findViewById(R.id.tvNewUpdate);
      if (tvNewUpdate == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextView tvSecurity = rootView.findViewById(R.id.tvSecurity);
      if (tvSecurity == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A root of another type throws ClassCastException
      // here, after all lookups have passed.
      return new SettingsBinding((LinearLayout) rootView, binding_toolbar, tvAppUpgrade,
          tvDeviceDetection, tvHasNewApk, tvLogout, tvNewUpdate, tvSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
