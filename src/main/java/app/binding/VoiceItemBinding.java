/*
 * Exposes the three ImageViews and one TextView of the l_voice_item layout beneath a
 * ConstraintLayout root. Instances come only from bind, called directly or through inflate, which
 * first creates the tree from the layout. bind looks up iv_end, iv_mic, iv_mute and tv_time in
 * that order. It throws NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class VoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TextView tvTime;

  private VoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivMic, @NonNull ImageView ivMute, @NonNull TextView tvTime) {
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
  public static VoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break reports the missing one. If iv_end and
    // iv_mic are found but iv_mute is absent, the message names iv_mute and tv_time is skipped.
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

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new VoiceItemBinding((ConstraintLayout) rootView, ivEnd, ivMic, ivMute, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so parent supplies only layout parameters. addView below attaches the view
    // when attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.l_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
