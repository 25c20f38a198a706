/*
 * Binds the video_play_bottom_menu layout: a LinearLayout root with an arrow image, a RecyclerView
 * and a FrameLayout with id slideBar. bind checks ivArrow, recyclerView and slideBar in that
 * order. It returns a binding only when all are present, otherwise it throws with the first
 * missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class VideoPlayBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout slideBar;

  private VideoPlayBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout slideBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.recyclerView = recyclerView;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView below because inflating with attach set would return the
    // parent, not the menu root that bind must receive.
    View root = inflater.inflate(R.layout.video_play_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks here to one shared throw, so no binding with a missing view is ever
    // constructed.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slideBar;
      FrameLayout slideBar = rootView.findViewById(id);
      if (slideBar == null) {
        break missingId;
      }

      return new VideoPlayBottomMenuBinding((LinearLayout) rootView, arrow, recyclerView, slideBar);
    }
    // id holds the failing lookup; e.g. ivArrow and recyclerView found but slideBar absent reports
    // the resource name of R.id.slideBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
