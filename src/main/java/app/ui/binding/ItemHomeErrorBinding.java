/*
 * Holds typed references to the item_home_error layout: an ImageView, a TextView and the
 * RelativeLayout root, which is exposed both as rootView and as itemHomeError. The inflate
 * overloads inflate the layout and call bind, which looks up the two children and throws, naming
 * the first missing one.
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

public final class ItemHomeErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout itemHomeError;

  @NonNull
  public final TextView tv;

  private ItemHomeErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout itemHomeError, @NonNull TextView tv) {
    this.rootView = rootView;
    this.image = image;
    this.itemHomeError = itemHomeError;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params. The attach happens in addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root itself fills this field. Only image
      // and tv can therefore be reported missing.
      RelativeLayout itemHomeError = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Passes the same root view both as the binding root and as itemHomeError.
      return new ItemHomeErrorBinding((RelativeLayout) rootView, image, itemHomeError, tv);
    }
    // Only R.id.image or R.id.tv can be in id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
