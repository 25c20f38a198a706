package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import c3.c_2;
import g.h0_2;
import g.i0_2;
import ui.binding.TitleBarBinding;

/**
 * Binding for the device-check screen: a title bar and camera, microphone and storage labels.
 */
public final class DeviceDetectionActivityBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final TitleBarBinding toolbar;

  @h0_2
  public final TextView tvCamera;

  @h0_2
  public final TextView tvMic;

  @h0_2
  public final TextView tvStorage;

  private DeviceDetectionActivityBinding(@h0_2 LinearLayout rootView,
      @h0_2 TitleBarBinding toolbar, @h0_2 TextView tvCamera, @h0_2 TextView tvMic,
      @h0_2 TextView tvStorage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCamera = tvCamera;
    this.tvMic = tvMic;
    this.tvStorage = tvStorage;
  }

  @Override
  @h0_2
  public LinearLayout a() {
    return rootView;
  }

  @h0_2
  public static DeviceDetectionActivityBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static DeviceDetectionActivityBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params only.
    View root = inflater.inflate(R.layout.activity_device_detection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static DeviceDetectionActivityBinding bind(@h0_2 View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    // The toolbar is checked first; it is an included layout and gets its own binding.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // TitleBarBinding.bind may throw for views missing inside the included layout.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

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

      // The cast requires the layout root to be a LinearLayout.
      return new DeviceDetectionActivityBinding((LinearLayout) rootView, binding_toolbar, tvCamera,
          tvMic, tvStorage);
    }
    // Names the missing ID in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
