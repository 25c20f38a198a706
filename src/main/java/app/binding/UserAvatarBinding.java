package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the avatar image and name text of the user_avatar layout, whose root is a RelativeLayout.
 */
public final class UserAvatarBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final RCImageView avatarImage;

  @h0_2
  public final TextView nameText;

  private UserAvatarBinding(@h0_2 RelativeLayout rootView, @h0_2 RCImageView ivAvatar,
      @h0_2 TextView tvName) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.nameText = tvName;
  }

  @Override
  @h0_2
  public RelativeLayout a() {
    return rootView;
  }

  @h0_2
  public static UserAvatarBinding bind(@h0_2 View rootView) {
    int id;
    // Each ID is stored before its lookup so the exception names the first missing view.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new UserAvatarBinding((RelativeLayout) rootView, avatarImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static UserAvatarBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static UserAvatarBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(app.R.layout.user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
