/*
 * Holds typed references to the nine child views of the activity_user layout under a LinearLayout
 * root. inflate builds the tree from the layout, optionally adds it to a parent, and passes it to
 * bind. bind looks up avatarCard, btnAudioCall, btnSendMsg, ivAvatar, ivBack, topView, tvNickname,
 * tvProfile and tvTitle in that order. Every field is set from a lookup that returned non-null;
 * the first absent id stops the lookup and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.core.ui.widget.ShadowLayout;
import com.fentetia.xbx.R;

public final class UserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout avatarCard;

  @NonNull
  public final Button audioCallButton;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView backIcon;

  /**
   * Kept as a plain View, so no widget-specific cast is applied to it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView titleText;

  private UserBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout avatarCard,
      @NonNull Button audioCallButton, @NonNull Button sendMessageButton,
      @NonNull RCImageView avatar, @NonNull ImageView backIcon, @NonNull View topView,
      @NonNull TextView nicknameText, @NonNull TextView profileText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.audioCallButton = audioCallButton;
    this.sendMessageButton = sendMessageButton;
    this.avatar = avatar;
    this.backIcon = backIcon;
    this.topView = topView;
    this.nicknameText = nicknameText;
    this.profileText = profileText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching: the root stays detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done afterwards by addView because inflating with attach set returns the
    // parent, whereas bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarCard;
      // findViewById searches the root and its descendants, and its result is cast to the assigned
      // type. A wrong widget type under a right id therefore throws ClassCastException rather than
      // taking the error path.
      ShadowLayout avatarCard = rootView.findViewById(id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.btnAudioCall;
      Button audioCallButton = rootView.findViewById(id);
      if (audioCallButton == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      Button sendMessageButton = rootView.findViewById(id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView profileText = rootView.findViewById(id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new UserBinding((LinearLayout) rootView, avatarCard, audioCallButton, sendMessageButton,
          avatar, backIcon, topView, nicknameText, profileText, titleText);
    }
    // With avatarCard and both buttons found but ivAvatar absent, id is R.id.ivAvatar here, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
