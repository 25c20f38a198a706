/*
 * Binds the activity_device_detection layout: a LinearLayout root with a title bar and three
 * TextViews. bind checks the toolbar first and wraps it in a TitleBarBinding at once, then
 * resolves tvCamera, tvMic and tvStorage. All four must be present, or it throws with the name of
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.binding.TitleBarBinding;

public final class DeviceDetectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the toolbar view rather than the view itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvStorage;

  private DeviceDetectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding toolbar, @NonNull TextView tvCamera, @NonNull TextView tvMic,
      @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCamera = tvCamera;
    this.tvMic = tvMic;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; with attachToParent true the explicit addView attaches the
    // root and requires parent non-null.
    View root = inflater.inflate(R.layout.activity_device_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetectionActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View since only TitleBarBinding.bind consumes it; no cast is needed.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      // From here on the nested toolbar binding already exists, so a missing tvCamera, tvMic or
      // tvStorage discards it when the exception is thrown.
      id = R.id.tvCamera;
      TextView tvCamera = (TextView) rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = (TextView) rootView.findViewById(id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = (TextView) rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeviceDetectionActivityBinding((LinearLayout) rootView, binding_toolbar, tvCamera,
          tvMic, tvStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
