/*
 * Wraps the order_item layout as a ViewBinding whose root is a ShadowLayout. inflate builds the
 * tree, attaches it to a parent only on request, and then calls bind. bind, which also accepts a
 * tree inflated elsewhere, finds five text views by id and stores them in final fields. A missing
 * id or a root of another type makes it throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetia.core.ui.widget.ShadowLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTradeNo;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only path to an instance, and no field can be null.
   */
  private OrderItemBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvOrderTradeNo, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOrderTradeNo = tvOrderTradeNo;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and its layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets it shape the root's layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a bind failure still leaves the root in the parent.
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // id tracks the current lookup. If tv_price is absent, the block exits with R.id.tv_price and
    // tv_time is never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_trade_no;
      TextView tvOrderTradeNo = rootView.findViewById(id);
      if (tvOrderTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = rootView.findViewById(id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ShadowLayout.
      return new OrderItemBinding((ShadowLayout) rootView, tvName, tvOrderTradeNo, tvPackagePrice,
          tvPrice, tvTime);
    }
    // Builds the message from the full package:type/name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
