package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.RCImageView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the views of the call_member layout, including the video surface, all guaranteed non-null
 * after bind.
 */
public final class CallMemberBinding implements c_2 {
  @h0_2
  private final ConstraintLayout rootView;

  @h0_2
  public final RCImageView avatarImage;

  @h0_2
  public final ImageView endImage;

  @h0_2
  public final TextView nameText;

  @h0_2
  public final TextView statusText;

  @h0_2
  public final TXCloudVideoView videoView;

  private CallMemberBinding(@h0_2 ConstraintLayout rootView, @h0_2 RCImageView ivAvatar,
      @h0_2 ImageView ivEnd, @h0_2 TextView tvName, @h0_2 TextView tvStatus,
      @h0_2 TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.endImage = ivEnd;
    this.nameText = tvName;
    this.statusText = tvStatus;
    this.videoView = videoView;
  }

  @Override
  @h0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @h0_2
  public static CallMemberBinding bind(@h0_2 View rootView) {
    int id;
    // Each lookup records its ID first, so a missing view breaks out with that ID and the error
    // message names exactly which view the layout lacks.
    missingId: {
      id = app.R.id.iv_avatar;
      RCImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.R.id.iv_end;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = app.R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = app.R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = app.R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new CallMemberBinding((ConstraintLayout) rootView, avatarImage, endImage, nameText,
          statusText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static CallMemberBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static CallMemberBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the binding can be built even when no parent is
    // given. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(app.R.layout.call_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
