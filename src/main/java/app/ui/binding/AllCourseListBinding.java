/*
 * Wraps the activity_all_course_list layout, which binds no child views, so the binding holds only
 * its LinearLayout root; bind just checks and casts that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class AllCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AllCourseListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflating with attach set would return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_all_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCourseListBinding bind(@NonNull View rootView) {
    // This is the only null guard here, since there are no child lookups; a cast of null succeeds,
    // so without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AllCourseListBinding((LinearLayout) rootView);
  }
}
