/*
 * Binds the five child views of the item_course_video layout to typed fields, so callers reach the
 * avatar, cover, teacher, time and title views without repeating lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind either returns an immutable binding holding
 * every view, or throws a NullPointerException naming the first ID it could not find.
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
import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class CourseVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final RCImageView ivCover;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CourseVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull RCImageView ivCover, @NonNull TextView tvTeacher, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and the
    // view is added by hand below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup. When a lookup breaks out of this block, the
    // code after it reports that exact view; for example, a missing tvTime leaves id equal to
    // R.id.tvTime.
    missingId: {
      id = R.id.ivAvatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RCImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CourseVideoItemBinding((RelativeLayout) rootView, ivAvatar, ivCover, tvTeacher,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
