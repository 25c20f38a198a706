/*
 * Gives typed access to the user_avatar layout: an avatar image and a name text under a
 * RelativeLayout root. bind finds both by id, checking iv_avatar first, or throws a
 * NullPointerException naming the one missing. inflate and inflateWithParent inflate user_avatar
 * and return bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private UserAvatarBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only iv_avatar is reported, because the block breaks at the
    // first failed lookup and id is not changed afterwards.
    missingId: {
      id = app.R.id.iv_avatar;
      RCImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new UserAvatarBinding((RelativeLayout) rootView, avatarImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UserAvatarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; bind
    // then runs on it either way.
    View root = inflater.inflate(app.R.layout.user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
