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
 * Holds the views of one message_item row: avatar, message, name, time and unread count, all
 * non-null after bind.
 */
public final class MessageItemBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final RCImageView avatarImage;

  @h0_2
  public final TextView messageText;

  @h0_2
  public final TextView nameText;

  @h0_2
  public final TextView timeText;

  @h0_2
  public final TextView unreadCountText;

  private MessageItemBinding(@h0_2 RelativeLayout rootView, @h0_2 RCImageView ivAvatar,
      @h0_2 TextView tvMessage, @h0_2 TextView tvName, @h0_2 TextView tvTime,
      @h0_2 TextView tvUnreadCount) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.messageText = tvMessage;
    this.nameText = tvName;
    this.timeText = tvTime;
    this.unreadCountText = tvUnreadCount;
  }

  @Override
  @h0_2
  public RelativeLayout a() {
    return rootView;
  }

  @h0_2
  public static MessageItemBinding bind(@h0_2 View rootView) {
    int id;
    // Lookups stop at the first missing view; the id variable then holds that view's ID for the
    // error message.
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

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new MessageItemBinding((RelativeLayout) rootView, avatarImage, messageText, nameText,
          timeText, unreadCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static MessageItemBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static MessageItemBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true it must not
    // be null.
    View root = inflater.inflate(app.R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
