/*
 * Wraps the countdown_pay layout as a ViewBinding. inflate builds the tree, optionally adds it to
 * a parent, then calls bind. bind, also usable on a tree inflated elsewhere, fetches the cancel
 * text, the remaining-time text and the pay Button into final fields. It needs a FrameLayout root
 * and all three ids present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class CountdownPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final Button tvPay;

  /**
   * Reachable only through bind, so every field holds a view that was actually found.
   */
  private CountdownPayBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLeftTime, @NonNull Button tvPay) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLeftTime = tvLeftTime;
    this.tvPay = tvPay;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and its layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it before
    // binding.
    View root = inflater.inflate(R.layout.countdown_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownPayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order and stop at the first gap. For example, if tv_left_time is
    // missing, id stays R.id.tv_left_time and tv_pay is not checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      Button tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new CountdownPayBinding((FrameLayout) rootView, tvCancel, tvLeftTime, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
