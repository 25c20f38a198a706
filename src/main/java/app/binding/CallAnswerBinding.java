/*
 * Gives typed access to the call_answer layout's views: answer and end images, an avatar image,
 * and name and status texts under a ConstraintLayout root. The inflate methods build the tree from
 * that layout and hand it to bind. bind finds each child by id or throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CallAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private CallAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull RCImageView ivAvatar, @NonNull ImageView ivEnd, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.answerImage = ivAnswer;
    this.avatarImage = ivAvatar;
    this.endImage = ivEnd;
    this.nameText = tvName;
    this.statusText = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path, with id still holding the id just
    // tried. So if iv_answer and iv_avatar are found but iv_end is not, the message names iv_end.
    missingId: {
      id = app.R.id.iv_answer;
      ImageView answerImage = rootView.findViewById(id);
      if (answerImage == null) {
        break missingId;
      }

      id = app.R.id.iv_avatar;
      RCImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.R.id.iv_end;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = app.R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = app.R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view error.
      return new CallAnswerBinding((ConstraintLayout) rootView, answerImage, avatarImage, endImage,
          nameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CallAnswerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false lets it build the root's layout params from parent
    // without adding the root. The add happens here instead, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(app.R.layout.call_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
