/*
 * Gives typed access to six views in the l_notification_list layout beneath a LinearLayout root,
 * among them a LoadingLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the tree
 * and hands it to bind. bind looks up each ID and throws NullPointerException naming the first
 * missing one; otherwise it passes every view to the private constructor. The class keeps no other
 * state, so a binding stays tied to the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fentetia.core.ui.widget.LoadingLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvStatus;

  private NotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotification, @NonNull ImageView ivCloseHint,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flNotification = flNotification;
    this.ivCloseHint = ivCloseHint;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the first ID not found. If
    // loading_layout is missing, the message names it and recycler_view, refresh_layout and
    // tv_status are skipped.
    missingId: {
      id = R.id.fl_notification;
      FrameLayout flNotification = rootView.findViewById(id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = rootView.findViewById(id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new NotificationListBinding((LinearLayout) rootView, flNotification, ivCloseHint,
          loadingLayout, recyclerView, refreshLayout, tvStatus);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The exception
    // is a NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the returned root has no parent
    // layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout parameters. addView below attaches
    // the view when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.l_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
