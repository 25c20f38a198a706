/*
 * Gives typed access to the video_call layout: end and switch images, a MovableFrameLayout, a time
 * text and two video views, one bound as full and one as small, under a ConstraintLayout root.
 * bind finds all six by id in declaration order and throws a NullPointerException naming the first
 * absent id. inflate and inflateWithParent inflate video_call and pass the root to bind, so a
 * binding is returned only when every view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.MovableFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final MovableFrameLayout movableLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TXCloudVideoView fullVideoView;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  private VideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivSwitch, @NonNull MovableFrameLayout movableLayout,
      @NonNull TextView tvTime, @NonNull TXCloudVideoView videoViewFull,
      @NonNull TXCloudVideoView videoViewSmall) {
    this.rootView = rootView;
    this.endImage = ivEnd;
    this.switchImage = ivSwitch;
    this.movableLayout = movableLayout;
    this.timeText = tvTime;
    this.fullVideoView = videoViewFull;
    this.smallVideoView = videoViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    int id;
    // id moves forward with each lookup and is left on the failing one, so a layout lacking only
    // video_view_small passes five checks and reports video_view_small.
    missingId: {
      id = app.R.id.iv_end;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = app.R.id.iv_switch;
      ImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = app.R.id.movable_layout;
      MovableFrameLayout movableLayout = rootView.findViewById(id);
      if (movableLayout == null) {
        break missingId;
      }

      id = app.R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = app.R.id.video_view_full;
      TXCloudVideoView fullVideoView = rootView.findViewById(id);
      if (fullVideoView == null) {
        break missingId;
      }

      id = app.R.id.video_view_small;
      TXCloudVideoView smallVideoView = rootView.findViewById(id);
      if (smallVideoView == null) {
        break missingId;
      }

      // fullVideoView and smallVideoView share a type, so their order here must match the
      // constructor's videoViewFull and videoViewSmall parameters, or the two fields would
      // silently swap.
      return new VideoCallBinding((ConstraintLayout) rootView, endImage, switchImage, movableLayout,
          timeText, fullVideoView, smallVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params while attaching is deferred, so with attachToParent
    // true it must be non-null.
    View root = inflater.inflate(app.R.layout.video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
