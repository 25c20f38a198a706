/*
 * Holds typed references to the dialog_set_grade layout, whose root is a RelativeLayout: an
 * ImageView, a plain View, two TagLayouts and three TextViews. Both inflate overloads end in bind,
 * which looks the seven children up by ID and throws, naming the first absent one. A returned
 * instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;
import com.fentetia.xbx.common.widget.TagLayout;

public final class DialogSetGradeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Assigned from findViewById's generic result, so a view with this ID but of another type would
   * fail with ClassCastException in bind.
   */
  @NonNull
  public final TagLayout middleTagLayout;

  @NonNull
  public final TagLayout primaryTagLayout;

  @NonNull
  public final TextView tvMiddleSchool;

  @NonNull
  public final TextView tvPrimarySchool;

  @NonNull
  public final TextView tvTitle;

  private DialogSetGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull TagLayout middleTagLayout,
      @NonNull TagLayout primaryTagLayout, @NonNull TextView tvMiddleSchool,
      @NonNull TextView tvPrimarySchool, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.middleTagLayout = middleTagLayout;
    this.primaryTagLayout = primaryTagLayout;
    this.tvMiddleSchool = tvMiddleSchool;
    this.tvPrimarySchool = tvPrimarySchool;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attachment, if any, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The seven lookups run in field order. The first null breaks out with id naming that view, so
    // later views are not searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middleTagLayout;
      TagLayout middleTagLayout = rootView.findViewById(id);
      if (middleTagLayout == null) {
        break missingId;
      }

      id = R.id.primaryTagLayout;
      TagLayout primaryTagLayout = rootView.findViewById(id);
      if (primaryTagLayout == null) {
        break missingId;
      }

      id = R.id.tvMiddleSchool;
      TextView tvMiddleSchool = rootView.findViewById(id);
      if (tvMiddleSchool == null) {
        break missingId;
      }

      id = R.id.tvPrimarySchool;
      TextView tvPrimarySchool = rootView.findViewById(id);
      if (tvPrimarySchool == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a RelativeLayout.
      return new DialogSetGradeBinding((RelativeLayout) rootView, ivClose, line, middleTagLayout,
          primaryTagLayout, tvMiddleSchool, tvPrimarySchool, tvTitle);
    }
    // id here is the ID whose lookup returned null, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
