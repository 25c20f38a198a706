/*
 * Exposes six views of the comment_input layout as public final fields under a ConstraintLayout
 * root: two TextViews, an EditText, a FrameLayout and two ImageViews. Callers get an instance from
 * inflate, which builds the tree, or from bind when the tree already exists. Both paths end in
 * bind, the only caller of the private constructor. Every field is non-null once an instance
 * exists, because bind will not build one while any of the six IDs is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCommonWords;

  private CommentInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etInput, @NonNull FrameLayout flRight, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivMore, @NonNull TextView tvCommonWords) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.flRight = flRight;
    this.ivEmoji = ivEmoji;
    this.ivMore = ivMore;
    this.tvCommonWords = tvCommonWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView for six IDs in a fixed order and stops at the first miss.
   */
  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was not found. For example, if btn_send, et_input and
    // fl_right are found but iv_emoji is absent, the exception names iv_emoji, and iv_more and
    // tv_common_words are never searched.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_common_words;
      TextView tvCommonWords = rootView.findViewById(id);
      if (tvCommonWords == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new CommentInputBinding((ConstraintLayout) rootView, btnSend, etInput, flRight,
          ivEmoji, ivMore, tvCommonWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that only attachToParent, on the next line, decides whether the view
    // is added to parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
