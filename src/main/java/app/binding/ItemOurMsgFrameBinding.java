/*
 * Gives typed access to the views of item_our_msg_frame, which has the same layout pattern as the
 * received-message frame but with ivStatus where that one has tvRole. bind checks tvTime,
 * ivAvatar, tvName, ivStatus and frame in order. It returns a binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Holds the views of the item_our_msg_frame layout: the frame of an own chat message (time, avatar, name, send status) with the message view inside frame.
 */
public final class ItemOurMsgFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final FrameLayout frame;

  private ItemOurMsgFrameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull ImageView ivStatus, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivStatus = ivStatus;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOurMsgFrameBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the thrown message names the view that failed.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // ivStatus is an ImageView here, unlike the TextView tvRole at this position in the
      // received-message frame.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOurMsgFrameBinding((LinearLayout) rootView, tvTime, ivAvatar, tvName, ivStatus, frame);
    }
    // This runs only on break, converting the remembered id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOurMsgFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOurMsgFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached and added to the parent only when attachToParent is true, so
    // bind always gets the row root.
    View root = inflater.inflate(R.layout.item_our_msg_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
