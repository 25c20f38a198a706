package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.MovableFrameLayout;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the video_preview views, whose root is a FrameLayout rather than a ConstraintLayout.
 */
public final class VideoPreviewBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final MovableFrameLayout movableLayout;

  @h0_2
  public final TXCloudVideoView fullVideoView;

  @h0_2
  public final TXCloudVideoView smallVideoView;

  private VideoPreviewBinding(@h0_2 FrameLayout rootView,
      @h0_2 MovableFrameLayout movableLayout, @h0_2 TXCloudVideoView videoViewFull,
      @h0_2 TXCloudVideoView videoViewSmall) {
    this.rootView = rootView;
    this.movableLayout = movableLayout;
    this.fullVideoView = videoViewFull;
    this.smallVideoView = videoViewSmall;
  }

  @Override
  @h0_2
  public FrameLayout a() {
    return rootView;
  }

  @h0_2
  public static VideoPreviewBinding bind(@h0_2 View rootView) {
    int id;
    // The id is assigned before each lookup so the exception below names the first ID not found.
    missingId: {
      id = app.R.id.movable_layout;
      MovableFrameLayout movableLayout = rootView.findViewById(id);
      if (movableLayout == null) {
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

      // Requires a FrameLayout root; any other type throws ClassCastException.
      return new VideoPreviewBinding((FrameLayout) rootView, movableLayout, fullVideoView,
          smallVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static VideoPreviewBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static VideoPreviewBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(app.R.layout.video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
