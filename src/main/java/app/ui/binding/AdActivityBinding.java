/*
 * Holds typed references to the seven child views of the activity_ad layout, whose root is a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind finds each child by id in a
 * fixed order and then either constructs the holder or throws, naming the first view it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Instances are created only through bind, so every public field refers to a view that was found
 * under the root.
 */
public final class AdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final FrameLayout flSkip;

  @NonNull
  public final ImageView ivAD;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull FrameLayout flSkip, @NonNull ImageView ivAD, @NonNull ImageView ivIcon,
      @NonNull FrameLayout toolbar, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.flSkip = flSkip;
    this.ivAD = ivAD;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater derive the root's layout params without attaching
   * it. The explicit addView then attaches only on request, and it throws NullPointerException
   * when parent is null and attachToParent is true.
   */
  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found. For example, with bottom and flSkip present but ivAD absent, the error names ivAD and
    // the later views are never searched.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.flSkip;
      FrameLayout flSkip = rootView.findViewById(R.id.flSkip);
      if (flSkip == null) {
        break missingId;
      }

      id = R.id.ivAD;
      ImageView ivAD = rootView.findViewById(R.id.ivAD);
      if (ivAD == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AdActivityBinding((RelativeLayout) rootView, bottom, flSkip, ivAD, ivIcon, toolbar,
          tvName, tvTime);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
