/*
 * Binds the share dialog layout to typed fields. inflate builds the view tree; bind looks up its
 * divider, four share-option frames, delete image and title by ID, and fails at once if any is
 * absent. The object holds only final references set in the private constructor, and getRoot
 * returns the top RelativeLayout.
 */
package ui.sharedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentetia.xbx.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout circleFriendsLayout;

  @NonNull
  public final FrameLayout copyLinkLayout;

  @NonNull
  public final FrameLayout qqLayout;

  @NonNull
  public final FrameLayout wechatLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView title;

  private ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull FrameLayout circleFriendsLayout, @NonNull FrameLayout copyLinkLayout,
      @NonNull FrameLayout qqLayout, @NonNull FrameLayout wechatLayout,
      @NonNull ImageView deleteImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.circleFriendsLayout = circleFriendsLayout;
    this.copyLinkLayout = copyLinkLayout;
    this.qqLayout = qqLayout;
    this.wechatLayout = wechatLayout;
    this.deleteImage = deleteImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; passing parent still lets the inflater build layout params for the
    // root. When attachToParent is true the view is added here, so parent must then be non-null.
    @NonNull View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first missing
    // view in this order.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_circle_friends;
      FrameLayout circleFriendsLayout = rootView.findViewById(id);
      if (circleFriendsLayout == null) {
        break missingId;
      }

      id = R.id.fl_copy_link;
      FrameLayout copyLinkLayout = rootView.findViewById(id);
      if (copyLinkLayout == null) {
        break missingId;
      }

      id = R.id.fl_QQ;
      FrameLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tv_itile;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with
      // ClassCastException.
      return new ShareDialogBinding((RelativeLayout) rootView, dividerLine, circleFriendsLayout,
          copyLinkLayout, qqLayout, wechatLayout, deleteImage, title);
    }
    // Reached only through a break; the resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
