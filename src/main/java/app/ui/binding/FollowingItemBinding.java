/*
 * Gives typed access to the views of the item_following layout, whose root must be a
 * RelativeLayout. bind looks up four views in a fixed order: ivAvatar, layout, tvName and
 * tvRoleName. It builds the binding only when all four are found; otherwise it throws with the
 * name of the first one missing. Both inflate overloads always go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

public final class FollowingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView avatar;

  /**
   * The LinearLayout with id layout inside the item; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  private FollowingItemBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView avatar,
      @NonNull LinearLayout layout, @NonNull TextView nameText, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layout = layout;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // below, since inflating with attach set returns the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the item's root is some other view
      // type, even when every lookup succeeded.
      return new FollowingItemBinding((RelativeLayout) rootView, avatar, layout, nameText,
          roleText);
    }
    // getResourceName turns the int id left by the failing check back into a readable name; e.g.
    // ivAvatar found but layout missing reports the name for R.id.layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
