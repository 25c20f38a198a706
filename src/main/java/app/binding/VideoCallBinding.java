package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.MovableFrameLayout;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the views of the video_call layout: a full-screen and a small video view, the movable
 * container, the switch and end buttons, and the time text.
 */
public final class VideoCallBinding implements c_2 {
  @h0_2
  private final ConstraintLayout rootView;

  @h0_2
  public final ImageView endImage;

  @h0_2
  public final ImageView switchImage;

  @h0_2
  public final MovableFrameLayout movableLayout;

  @h0_2
  public final TextView timeText;

  @h0_2
  public final TXCloudVideoView fullVideoView;

  @h0_2
  public final TXCloudVideoView smallVideoView;

  private VideoCallBinding(@h0_2 ConstraintLayout rootView, @h0_2 ImageView ivEnd,
      @h0_2 ImageView ivSwitch, @h0_2 MovableFrameLayout movableLayout,
      @h0_2 TextView tvTime, @h0_2 TXCloudVideoView videoViewFull,
      @h0_2 TXCloudVideoView videoViewSmall) {
    this.rootView = rootView;
    this.endImage = ivEnd;
    this.switchImage = ivSwitch;
    this.movableLayout = movableLayout;
    this.timeText = tvTime;
    this.fullVideoView = videoViewFull;
    this.smallVideoView = videoViewSmall;
  }

  @Override
  @h0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @h0_2
  public static VideoCallBinding bind(@h0_2 View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view; the id left in the variable
    // is the one reported, so later views are never checked once one fails.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new VideoCallBinding((ConstraintLayout) rootView, endImage, switchImage, movableLayout,
          timeText, fullVideoView, smallVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static VideoCallBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static VideoCallBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; adding to it happens explicitly, and a null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(app.R.layout.video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
