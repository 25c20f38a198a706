/*
 * Gives typed access to the message_item layout: an avatar image and four texts for the message,
 * name, time and unread count, under a RelativeLayout root. bind finds each child by id in that
 * order and throws a NullPointerException naming the first id it cannot find. The two inflate
 * methods inflate message_item and return bind's result, so every returned binding has all five
 * views set.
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

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadCountText;

  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivAvatar,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.messageText = tvMessage;
    this.nameText = tvName;
    this.timeText = tvTime;
    this.unreadCountText = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Because findViewById also searches nested views, the children may sit at any depth under the
    // root; the block only checks that each one exists.
    missingId: {
      id = app.R.id.iv_avatar;
      RCImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = app.R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = app.R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = app.R.id.tv_unread_count;
      TextView unreadCountText = rootView.findViewById(id);
      if (unreadCountText == null) {
        break missingId;
      }

      // Only here, with all five views found, is the root cast to RelativeLayout and the binding
      // built; a failed cast throws ClassCastException instead.
      return new MessageItemBinding((RelativeLayout) rootView, avatarImage, messageText, nameText,
          timeText, unreadCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(app.R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
