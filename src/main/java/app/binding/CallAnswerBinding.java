package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetia.core.ui.widget.RCImageView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the views of the call_answer layout, each looked up once so callers avoid repeated
 * findViewById calls. Every field is non-null once bind returns.
 */
public final class CallAnswerBinding implements c_2 {
  @h0_2
  private final ConstraintLayout rootView;

  @h0_2
  public final ImageView answerImage;

  @h0_2
  public final RCImageView avatarImage;

  @h0_2
  public final ImageView endImage;

  @h0_2
  public final TextView nameText;

  @h0_2
  public final TextView statusText;

  private CallAnswerBinding(@h0_2 ConstraintLayout rootView, @h0_2 ImageView ivAnswer,
      @h0_2 RCImageView ivAvatar, @h0_2 ImageView ivEnd, @h0_2 TextView tvName,
      @h0_2 TextView tvStatus) {
    this.rootView = rootView;
    this.answerImage = ivAnswer;
    this.avatarImage = ivAvatar;
    this.endImage = ivEnd;
    this.nameText = tvName;
    this.statusText = tvStatus;
  }

  @Override
  @h0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @h0_2
  public static CallAnswerBinding bind(@h0_2 View rootView) {
    int id;
    // The id variable is set before each lookup so that, on a null result, the break leaves it
    // holding the ID that failed, which is then named in the exception.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CallAnswerBinding((ConstraintLayout) rootView, answerImage, avatarImage, endImage,
          nameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static CallAnswerBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static CallAnswerBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // explicitly below. Passing true with a null parent throws on addView.
    View root = inflater.inflate(app.R.layout.call_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
