/*
 * Wraps the order_status layout as a ViewBinding. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind finds four views by id and keeps them in final fields:
 * two action views, the status text and its time. The two action views are typed as TextView, so
 * the layout may use any TextView there. It needs a RelativeLayout root and all four ids present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class OrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusTime;

  /**
   * Private, so every instance comes from a complete, successful bind.
   */
  private OrderStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnPay, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusTime = tvOrderStatusTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first gap. If btn_pay is missing, id is left as R.id.btn_pay, and the
    // status views are not searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_time;
      TextView tvOrderStatusTime = rootView.findViewById(id);
      if (tvOrderStatusTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new OrderStatusBinding((RelativeLayout) rootView, btnCancel, btnPay, tvOrderStatus,
          tvOrderStatusTime);
    }
    // The thrown message names the first missing id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
