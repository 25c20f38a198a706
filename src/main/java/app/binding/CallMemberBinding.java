/*
 * Gives typed access to the call_member layout: an avatar image, an end image, name and status
 * texts and a video view, all under a ConstraintLayout root. bind looks them up in a fixed order
 * (avatar, end, name, status, video) and stops at the first absent one. The inflate methods
 * inflate that layout and always finish by calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CallMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TXCloudVideoView videoView;

  private CallMemberBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull ImageView ivEnd, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.endImage = ivEnd;
    this.nameText = tvName;
    this.statusText = tvStatus;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies the failed view; a layout
    // lacking only video_view passes four checks and then reports video_view.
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

      // The five views are passed in the same order as the constructor's parameters. Reordering
      // only one side would swap same-typed fields such as nameText and statusText without any
      // compile error.
      return new CallMemberBinding((ConstraintLayout) rootView, avatarImage, endImage, nameText,
          statusText, videoView);
    }
    // The numeric id is converted to its resource name so the exception text names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CallMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CallMemberBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.call_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
