/*
 * Holds the views of the share_choice layout beneath a LinearLayout root: a View with ID line, a
 * RadioGroup, two RadioButtons and three TextViews. inflate builds the tree and calls bind. bind
 * resolves each ID in order and calls the private constructor only when all seven are found. No
 * listeners are set and no state is kept besides the view references, so selection and click
 * handling belong to the code that reads these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class ShareChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton rbParent;

  @NonNull
  public final RadioButton rbUser;

  /**
   * The RadioGroup and both RadioButtons are looked up separately by ID, and bind does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgWho;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private ShareChoiceBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RadioButton rbParent, @NonNull RadioButton rbUser, @NonNull RadioGroup rgWho,
      @NonNull TextView tvMessage, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.line = line;
    this.rbParent = rbParent;
    this.rbUser = rbUser;
    this.rgWho = rgWho;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first ID not found. If line, rb_parent and rb_user are present but
    // rg_who is absent, the exception names rg_who and the three TextViews are never searched.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rb_parent;
      RadioButton rbParent = rootView.findViewById(id);
      if (rbParent == null) {
        break missingId;
      }

      id = R.id.rb_user;
      RadioButton rbUser = rootView.findViewById(id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.rg_who;
      RadioGroup rgWho = rootView.findViewById(id);
      if (rgWho == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ShareChoiceBinding((LinearLayout) rootView, line, rbParent, rbUser, rgWho,
          tvMessage, tvNegative, tvPositive);
    }
    // getResourceName converts the ID to its resource name. The resulting exception is a
    // NullPointerException rather than a not-found type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets parent supply layout parameters without adding the view. addView below
    // attaches only when asked and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.share_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
