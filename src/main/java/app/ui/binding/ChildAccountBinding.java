/*
 * Wraps the child account row layout, whose root is a RelativeLayout, and exposes an RCImageView
 * and three text views. Both inflate overloads end in bind. bind resolves every child by id in a
 * fixed order and either returns a fully populated binding or throws for the first id it cannot
 * find.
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

public final class ChildAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  private ChildAccountBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull TextView tvGender, @NonNull TextView tvGrade, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvGender = tvGender;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it always reaches bind by the same path. When
    // attachToParent is true the parent is required, because a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The result is cast straight to RCImageView. A view with this id but another type throws
      // ClassCastException instead of taking the missing-view path.
      RCImageView ivAvatar = (RCImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another type fails here, and only
      // after all four lookups succeed.
      return new ChildAccountBinding((RelativeLayout) rootView, ivAvatar, tvGender, tvGrade,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
