/*
 * View binding for the audio call layout, holding the avatar image and the name text. bind checks
 * both ids in order and returns the binding only when both views are found. inflate builds the
 * layout and then binds it. The root is cast to ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

/**
 * Holds the views of the activity_audio_call layout: the callee's avatar and name above the call_container
 * that shows the incoming, outgoing or running call page.
 */
public final class ActivityAudioCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ActivityAudioCallBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first missing view breaks out with id set to it. A layout
    // lacking both views therefore reports iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityAudioCallBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    // getResourceName gives the package:id/entry name that the exception message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // and it is bound in either case.
    View root = inflater.inflate(R.layout.activity_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
