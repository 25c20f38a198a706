/*
 * Binds the video_container layout: a FrameLayout root with two FrameLayouts under the IDs
 * container and video_layer. bind finds both by ID and builds the binding, or throws
 * NullPointerException naming whichever is missing. inflate creates the tree first and then
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class VideoContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout videoLayer;

  private VideoContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout videoLayer) {
    this.rootView = rootView;
    this.container = container;
    this.videoLayer = videoLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoContainerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing ID, so if container is absent, video_layer is never
    // searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.video_layer;
      FrameLayout videoLayer = rootView.findViewById(id);
      if (videoLayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout, even when both
      // children are found.
      return new VideoContainerBinding((FrameLayout) rootView, container, videoLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so parent only supplies layout parameters. addView attaches the view when
    // requested and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
