/*
 * Binds fragment_audio_call_running to four views. bind looks up iv_end, iv_mic, iv_mute and
 * tv_time in that order and stops at the first one missing, throwing NullPointerException with its
 * resource name. When all four are found, it casts the root to ConstraintLayout and stores each
 * view in a final field. The inflate overloads inflate the layout, optionally add it to a parent
 * and then call bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Holds the views of the fragment_audio_call_running layout: call time, hands-free, mute and hang-up.
 */
public final class FragmentAudioCallRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMute;

  /**
   * This is the only TextView here; the other three fields are ImageViews. The view types in the
   * layout must match these field types, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvTime;

  private FragmentAudioCallRunningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd, @NonNull ImageView ivMic, @NonNull ImageView ivMute, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivMic = ivMic;
    this.ivMute = ivMute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioCallRunningBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the error message. With iv_mic and tv_time both gone, the message
    // names iv_mic, because the block exits there.
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentAudioCallRunningBinding((ConstraintLayout) rootView, ivEnd, ivMic, ivMute, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAudioCallRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioCallRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio_call_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
