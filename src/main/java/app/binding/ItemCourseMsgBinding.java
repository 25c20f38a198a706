/*
 * Gives typed access to the views of item_course_msg. bind looks up five TextViews in order and
 * either returns a binding with all of them or throws, naming the first id missing. inflate always
 * goes through bind, so a binding never holds a null view. The showPlanText field comes from the
 * tv_show_plan id, so the field and id names differ here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Holds the views of the item_course_msg layout: a course package card in chat (name, service period, price, plan link, action).
 */
public final class ItemCourseMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView showPlanText;

  @NonNull
  public final TextView tvOperator;

  private ItemCourseMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvPrice, @NonNull TextView showPlanText, @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
    this.showPlanText = showPlanText;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMsgBinding bind(@NonNull View rootView) {
    // The current id is kept outside the labelled block so the error path after a break can name
    // it.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The showPlanText field is bound from tv_show_plan, not from an id called show_plan_text.
      id = R.id.tv_show_plan;
      TextView showPlanText = rootView.findViewById(id);
      if (showPlanText == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      // The cast requires the root of item_course_msg to be a LinearLayout.
      return new ItemCourseMsgBinding((LinearLayout) rootView, tvName, tvTime, tvPrice, showPlanText, tvOperator);
    }
    // This runs only after a break, turning the remembered numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCourseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached and added by hand only when asked, so bind always receives
    // the row itself.
    View root = inflater.inflate(R.layout.item_course_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
