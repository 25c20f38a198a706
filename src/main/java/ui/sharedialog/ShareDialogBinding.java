package ui.sharedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c3.c_2;

import g.h0_2;
import g.i0_2;

import li.R;

/**
 * Binding for share_dialog. The layout root must be a RelativeLayout, or bind fails on the cast.
 */
public final class ShareDialogBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final View dividerLine;

  @h0_2
  public final FrameLayout circleFriendsLayout;

  @h0_2
  public final FrameLayout copyLinkLayout;

  @h0_2
  public final FrameLayout qqLayout;

  @h0_2
  public final FrameLayout wechatLayout;

  @h0_2
  public final ImageView deleteImage;

  @h0_2
  public final TextView title;

  private ShareDialogBinding(@h0_2 RelativeLayout rootView, @h0_2 View dividerLine,
      @h0_2 FrameLayout circleFriendsLayout, @h0_2 FrameLayout copyLinkLayout,
      @h0_2 FrameLayout qqLayout, @h0_2 FrameLayout wechatLayout,
      @h0_2 ImageView deleteImage, @h0_2 TextView title) {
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
  @h0_2
  public RelativeLayout a() {
    return rootView;
  }

  @h0_2
  public static ShareDialogBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static ShareDialogBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. parent must be non-null when
    // attachToParent is true.
    @h0_2 View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static ShareDialogBinding bind(@h0_2 View rootView) {
    int id;
    // id is assigned before each lookup, so on break it names the first view not found. All seven
    // views are required.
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

      return new ShareDialogBinding((RelativeLayout) rootView, dividerLine, circleFriendsLayout,
          copyLinkLayout, qqLayout, wechatLayout, deleteImage, title);
    }
    // Reports the missing view by resource name rather than by raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
