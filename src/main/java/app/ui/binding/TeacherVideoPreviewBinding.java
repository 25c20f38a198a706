/*
 * Holds typed references into the activity_teacher_video_preview layout, whose root is a
 * FrameLayout. bind checks three views in turn: container, menu and videoPlayer. Each is cast to
 * its declared type through findViewById's generic return, and the binding is built only when all
 * three exist. Any absent view ends the lookup and turns into a NullPointerException carrying its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.XBXVideoPlayer;
import com.fentetia.xbx.R;
import com.fentetia.xbx.common.widget.VideoPlayBottomSlideMenu;

public final class TeacherVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner FrameLayout found by the id container under the root; getRoot returns the outer
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VideoPlayBottomSlideMenu menu;

  @NonNull
  public final XBXVideoPlayer videoPlayer;

  private TeacherVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull VideoPlayBottomSlideMenu menu, @NonNull XBXVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.container = container;
    this.menu = menu;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because inflating with attach set would return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_teacher_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherVideoPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu;
      // findViewById casts to the assigned type, so a view with this id that is not a
      // VideoPlayBottomSlideMenu throws ClassCastException here rather than breaking to the error
      // path.
      VideoPlayBottomSlideMenu menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      XBXVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new TeacherVideoPreviewBinding((FrameLayout) rootView, container, menu, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
