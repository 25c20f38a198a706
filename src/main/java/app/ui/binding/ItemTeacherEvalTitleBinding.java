/*
 * Holds the root of R.layout.item_teacher_eval_title, a FrameLayout with no child views referenced
 * by id. inflate and inflateWithParent create it, and bind only checks for null and casts it, so
 * the binding exposes nothing beyond getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class ItemTeacherEvalTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTeacherEvalTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherEvalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherEvalTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_eval_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherEvalTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, failing only later when it
    // is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a FrameLayout.
    return new ItemTeacherEvalTitleBinding((FrameLayout) rootView);
  }
}
