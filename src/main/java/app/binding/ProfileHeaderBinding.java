/*
 * Gives typed access to the profile_header layout: an avatar image and a nickname text under a
 * RelativeLayout root. bind finds the two children by id and throws a NullPointerException naming
 * the first missing one. The inflate methods inflate profile_header and pass it to bind.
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

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  private ProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull RCImageView ivAvatar,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.backgroundLayout = background;
    this.avatarImage = ivAvatar;
    this.nicknameText = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // The root itself serves as backgroundLayout, so backgroundLayout and getRoot refer to the
    // same view. This cast runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before a missing child can be reported.
    RelativeLayout backgroundLayout = (RelativeLayout) rootView;

    int id;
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
    // The failed id is resolved to its resource name, so a missing nickname text yields a message
    // ending in its tv_nickname entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
