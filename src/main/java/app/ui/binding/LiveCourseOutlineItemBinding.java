/*
 * Binds item_live_course_outline, a LinearLayout root with a single TextView, tvCount. bind checks
 * that view directly instead of using a labelled block, and both inflate overloads return through
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

public final class LiveCourseOutlineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; other content of the layout is reached through getRoot.
   */
  @NonNull
  public final TextView tvCount;

  private LiveCourseOutlineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCourseOutlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCourseOutlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only; attachment happens in the next step when
    // asked.
    View root = inflater.inflate(R.layout.item_live_course_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCourseOutlineItemBinding bind(@NonNull View rootView) {
    TextView tvCount = (TextView) rootView.findViewById(R.id.tvCount);
    if (tvCount == null) {
      // Uses the same id as the failed lookup, so the message always names tvCount.
      String missingId = rootView.getResources().getResourceName(R.id.tvCount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiveCourseOutlineItemBinding((LinearLayout) rootView, tvCount);
  }
}
