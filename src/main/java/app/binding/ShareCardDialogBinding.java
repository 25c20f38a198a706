/*
 * Collects the eight views of the share_card_dialog layout beneath a RelativeLayout root: an
 * EditText, an RCImageView, a plain View with ID line, and five TextViews. Instances come only
 * from bind, called directly or through either inflate method. bind searches each ID in turn. It
 * either builds the binding with every view set or throws NullPointerException naming the first ID
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class ShareCardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RCImageView ivToAvatar;

  /**
   * Held as a plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCardNickname;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final TextView tvToNickname;

  private ShareCardDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull RCImageView ivToAvatar, @NonNull View line, @NonNull TextView tvCardNickname,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvShareTo,
      @NonNull TextView tvToNickname) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivToAvatar = ivToAvatar;
    this.line = line;
    this.tvCardNickname = tvCardNickname;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvShareTo = tvShareTo;
    this.tvToNickname = tvToNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The tree passed in must contain all eight IDs and have a RelativeLayout at its root.
   */
  @NonNull
  public static ShareCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always equals the last ID searched, so a break reports the missing one. For example, if
    // et_input, iv_to_avatar and line are present but tv_card_nickname is absent, the message
    // names tv_card_nickname and the later four IDs are not searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_to_avatar;
      RCImageView ivToAvatar = rootView.findViewById(id);
      if (ivToAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_card_nickname;
      TextView tvCardNickname = rootView.findViewById(id);
      if (tvCardNickname == null) {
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

      id = R.id.tv_share_to;
      TextView tvShareTo = rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.tv_to_nickname;
      TextView tvToNickname = rootView.findViewById(id);
      if (tvToNickname == null) {
        break missingId;
      }

      // A ClassCastException here means rootView was not a RelativeLayout.
      return new ShareCardDialogBinding((RelativeLayout) rootView, etInput, ivToAvatar, line,
          tvCardNickname, tvNegative, tvPositive, tvShareTo, tvToNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, and addView below attaches the view only when attachToParent is
    // true. A null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.share_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
