/*
 * Holds typed references to the views of the l_status_answer_item layout: a ConstraintLayout root,
 * two ImageViews and a TextView. Both inflate methods build the view tree and hand its root to
 * bind. bind looks up each child by ID and is the only caller of the private constructor. A
 * missing child ends bind with a NullPointerException that names the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class AnswerItemBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as the layout's actual
   * root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final TextView tvName;

  private AnswerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivEnd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivEnd = ivEnd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id set
    // to the first child not found. For example, if iv_end is absent, the message names iv_end and
    // tv_name is never searched.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new AnswerItemBinding((ConstraintLayout) rootView, ivAnswer, ivEnd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the view;
    // the next lines do the attaching instead. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.l_status_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
