/*
 * Gives typed access to the order_item layout: five texts for name, operator, price, show plan and
 * time, under a LinearLayout root. bind resolves them by id in that order and throws a
 * NullPointerException naming the first id it misses. inflate and inflateWithParent inflate
 * order_item and pass the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

public final class OrderItemBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final TextView nameText;

  @h0_2
  public final TextView operatorText;

  @h0_2
  public final TextView priceText;

  @h0_2
  public final TextView showPlanText;

  @h0_2
  public final TextView timeText;

  private OrderItemBinding(@h0_2 LinearLayout rootView, @h0_2 TextView tvName,
      @h0_2 TextView tvOperator, @h0_2 TextView tvPrice, @h0_2 TextView tvShowPlan,
      @h0_2 TextView tvTime) {
    this.rootView = rootView;
    this.nameText = tvName;
    this.operatorText = tvOperator;
    this.priceText = tvPrice;
    this.showPlanText = tvShowPlan;
    this.timeText = tvTime;
  }

  /**
   * a() hands back the LinearLayout root held since construction, which is the same view that was
   * passed to bind.
   */
  @Override
  @h0_2
  public LinearLayout a() {
    return rootView;
  }

  @h0_2
  public static OrderItemBinding bind(@h0_2 View rootView) {
    int id;
    // A break leaves id set to the failed lookup. For example, a layout with tv_name and
    // tv_operator but no tv_price ends the block with id equal to R.id.tv_price.
    missingId: {
      id = app.R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = app.R.id.tv_operator;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = app.R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = app.R.id.tv_show_plan;
      TextView showPlanText = rootView.findViewById(id);
      if (showPlanText == null) {
        break missingId;
      }

      id = app.R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new OrderItemBinding((LinearLayout) rootView, nameText, operatorText, priceText,
          showPlanText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static OrderItemBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static OrderItemBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // inflate passes a null parent and false, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    View root = inflater.inflate(app.R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
