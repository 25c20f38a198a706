/*
 * Holds typed references to the views of the activity_child_info layout: four FrameLayouts, an
 * RCImageView, an included title bar and six TextViews, under a LinearLayout root. The inflate
 * overloads inflate the layout and delegate to bind, which finds all twelve child views and passes
 * them with the root to the private constructor. Any missing view stops binding with an exception
 * instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

public final class ActivityChildInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final FrameLayout flGrade;

  @NonNull
  public final FrameLayout groupName;

  @NonNull
  public final RCImageView ivAvatar;

  /**
   * Exposed as the nested TitleBarBinding built in bind, so the included bar's views are reached
   * through this object rather than through a raw View.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  private ActivityChildInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBirthday, @NonNull FrameLayout flGender,
      @NonNull FrameLayout flGrade, @NonNull FrameLayout groupName,
      @NonNull RCImageView ivAvatar, @NonNull TitleBarBinding toolbar,
      @NonNull TextView tvAvatar, @NonNull TextView tvBirthday,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGender,
      @NonNull TextView tvGrade, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flBirthday = flBirthday;
    this.flGender = flGender;
    this.flGrade = flGrade;
    this.groupName = groupName;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvAvatar = tvAvatar;
    this.tvBirthday = tvBirthday;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGender = tvGender;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params and attachment is left to the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_child_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so if both flGender and tvName were
    // absent, only flGender would be reported.
    missingId: {
      id = R.id.flBirthday;
      FrameLayout flBirthday = rootView.findViewById(id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.flGender;
      FrameLayout flGender = rootView.findViewById(id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.flGrade;
      FrameLayout flGrade = rootView.findViewById(id);
      if (flGrade == null) {
        break missingId;
      }

      id = R.id.groupName;
      FrameLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar must first be found as a plain View before it can be wrapped in its
      // own binding.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvAvatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the bound root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityChildInfoBinding((LinearLayout) rootView, flBirthday, flGender, flGrade,
          groupName, ivAvatar, binding_toolbar, tvAvatar, tvBirthday, tvForgetPassword, tvGender,
          tvGrade, tvName);
    }
    // id still holds the ID of the failed lookup, which is turned here into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
