/*
 * Gives typed access to the video_preview layout: a MovableFrameLayout and two video views, bound
 * as full and small, under a FrameLayout root. bind looks up the three children by id and throws a
 * NullPointerException naming the first missing one. The inflate methods inflate video_preview and
 * return bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fentetia.core.ui.widget.MovableFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MovableFrameLayout movableLayout;

  @NonNull
  public final TXCloudVideoView fullVideoView;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  private VideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull MovableFrameLayout movableLayout, @NonNull TXCloudVideoView videoViewFull,
      @NonNull TXCloudVideoView videoViewSmall) {
    this.rootView = rootView;
    this.movableLayout = movableLayout;
    this.fullVideoView = videoViewFull;
    this.smallVideoView = videoViewSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run movable_layout, video_view_full, video_view_small, and id is left on whichever
    // failed. So a layout missing only the small view reports video_view_small, while one missing
    // all three reports only movable_layout.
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

      // The FrameLayout cast is reached only after all three lookups succeed; a root of another
      // type then fails with ClassCastException.
      return new VideoPreviewBinding((FrameLayout) rootView, movableLayout, fullVideoView,
          smallVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate is inflateWithParent with no parent and no attachment, which leaves the returned
    // root detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
