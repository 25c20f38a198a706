/*
 * Wraps the share layout as a ViewBinding. inflate builds and optionally attaches the tree, and
 * bind finds the evaluation and share text views by id. bind keeps them with the FrameLayout root
 * in final fields and throws when either id is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvShare;

  private ShareBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEvaluation,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvEvaluation = tvEvaluation;
    this.tvShare = tvShare;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Stops at the first missing view. If tv_evaluation is absent, tv_share is never searched, and
    // the message names tv_evaluation.
    missingId: {
      id = R.id.tv_evaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ShareBinding((FrameLayout) rootView, tvEvaluation, tvShare);
    }
    // The message uses the full package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
