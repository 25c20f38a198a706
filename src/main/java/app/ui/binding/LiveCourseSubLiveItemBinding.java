/*
 * Binds item_live_course_sub_live: a RelativeLayout root holding a dot view and three TextViews,
 * tvSubTitle, tvTime and tvTry. bind resolves them in that order and returns the binding once all
 * four exist, or throws for the first absent id. The inflate overloads create the tree and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

public final class LiveCourseSubLiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so bind applies no cast for dot.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTry;

  private LiveCourseSubLiveItemBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.dot = dot;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCourseSubLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCourseSubLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_course_sub_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCourseSubLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout that has dot and tvSubTitle but lacks tvTime and tvTry leaves id as
    // R.id.tvTime, since the block exits at the first null.
    missingId: {
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = (TextView) rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new LiveCourseSubLiveItemBinding((RelativeLayout) rootView, dot, tvSubTitle, tvTime,
          tvTry);
    }
    // Reached only through a break, so id always holds an id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
