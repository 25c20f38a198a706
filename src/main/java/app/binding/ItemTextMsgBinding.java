/*
 * Gives typed access to item_text_msg. bind casts the root itself to a TextView, so there is no id
 * lookup and no missing-view error. A root of any other type throws ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Holds the item_text_msg layout, whose only view is the text bubble.
 */
public final class ItemTextMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private ItemTextMsgBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMsgBinding bind(@NonNull View rootView) {
    // The layout is this one view.
    TextView tvMessage = (TextView) rootView;
    // The same view is stored as both rootView and tvMessage, so getRoot and tvMessage return one
    // object.
    return new ItemTextMsgBinding(tvMessage, tvMessage);
  }

  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the cast in bind applies to the layout
    // root.
    View root = inflater.inflate(R.layout.item_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
