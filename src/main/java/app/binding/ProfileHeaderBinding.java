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
 * Holds the profile_header views; backgroundLayout is the root view itself, not a separate child.
 */
public final class ProfileHeaderBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final RelativeLayout backgroundLayout;

  @h0_2
  public final RCImageView avatarImage;

  @h0_2
  public final TextView nicknameText;

  private ProfileHeaderBinding(@h0_2 RelativeLayout rootView,
      @h0_2 RelativeLayout background, @h0_2 RCImageView ivAvatar,
      @h0_2 TextView tvNickname) {
    this.rootView = rootView;
    this.backgroundLayout = background;
    this.avatarImage = ivAvatar;
    this.nicknameText = tvNickname;
  }

  @Override
  @h0_2
  public RelativeLayout a() {
    return rootView;
  }

  @h0_2
  public static ProfileHeaderBinding bind(@h0_2 View rootView) {
    // The background is taken from the root rather than looked up by ID, so it needs no
    // missing-view check and equals rootView.
    RelativeLayout backgroundLayout = (RelativeLayout) rootView;

    int id;
    // A missing view breaks out with its ID still in id, which the exception then names.
    missingId: {
      id = app.R.id.iv_avatar;
      RCImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((RelativeLayout) rootView, backgroundLayout, avatarImage,
          nicknameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static ProfileHeaderBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static ProfileHeaderBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(app.R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
