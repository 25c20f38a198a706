/*
 * Binds the item_live_course_group layout: a RelativeLayout root holding an ImageView, a plain
 * View, a RecyclerView and three TextViews. inflate builds the tree and delegates to bind. bind
 * resolves the six children in order and constructs the instance only when all are present;
 * otherwise it throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LiveCourseGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line1;

  /**
   * This binding only holds the reference to the RecyclerView and sets up neither an adapter nor a
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGroupTime;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Private: bind is the only caller, so every field is non-null by construction.
   */
  private LiveCourseGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull View line1, @NonNull RecyclerView recyclerView, @NonNull TextView tvGroupNumber,
      @NonNull TextView tvGroupTime, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGroupTime = tvGroupTime;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCourseGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the inflater does not apply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCourseGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below attaches when asked and requires
    // parent non-null.
    View root = inflater.inflate(R.layout.item_live_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCourseGroupItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    // Order matters only for reporting: e.g. with ivArrow present and line1 absent, id is
    // R.id.line1 at the break, so that ID is named and recyclerView and the text views are never
    // searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      // Left as a plain View with no cast, so any view type at this ID is accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGroupNumber;
      TextView tvGroupNumber = (TextView) rootView.findViewById(id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tvGroupTime;
      TextView tvGroupTime = (TextView) rootView.findViewById(id);
      if (tvGroupTime == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = (TextView) rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LiveCourseGroupItemBinding((RelativeLayout) rootView, ivArrow, line1, recyclerView,
          tvGroupNumber, tvGroupTime, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
