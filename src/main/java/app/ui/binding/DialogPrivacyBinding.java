/*
 * Holds typed references to the dialog_privacy layout: a plain View named line and three TextViews
 * under a LinearLayout root. The inflate overloads inflate the layout and hand it to bind, which
 * checks each ID in turn and builds the object only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind needs no specific widget type for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvPrivacyHint;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvPrivacyHint) {
    this.rootView = rootView;
    this.line = line;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvPrivacyHint = tvPrivacyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each break carries the current id out of the block. For example, a missing tvPositive stops
    // the search before tvPrivacyHint is looked up.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvPrivacyHint;
      TextView tvPrivacyHint = rootView.findViewById(id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, line, tvNegative, tvPositive,
          tvPrivacyHint);
    }
    // Converts the stored id to its resource name, which the NullPointerException below carries in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
