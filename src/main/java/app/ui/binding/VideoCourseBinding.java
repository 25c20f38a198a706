/*
 * Binds the activity_video_course layout: a LinearLayout root holding a RecyclerView and a video
 * player view. inflate creates the tree and delegates to bind. bind finds recyclerView and then
 * videoPlayer, and throws with the name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.XBXVideoPlayer;
import com.fentetia.xbx.R;

public final class VideoCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XBXVideoPlayer videoPlayer;

  private VideoCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull XBXVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call since inflating with attach set returns the
    // parent, while bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives both lookups a single shared exit to the throw below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      XBXVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Both views were found at this point; the cast still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new VideoCourseBinding((LinearLayout) rootView, recyclerView, videoPlayer);
    }
    // If recyclerView is missing, the first break leaves id = R.id.recyclerView, and videoPlayer
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
