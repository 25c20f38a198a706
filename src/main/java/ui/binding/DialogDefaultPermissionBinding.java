/*
 * Holds the views of dialog_default_permission under a LinearLayout root. These are a message
 * text, a LinearLayout for the permission list, a positive button, and a negative button alongside
 * its own LinearLayout. Both inflate overloads end in bind, which looks up the five children once
 * by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

/**
 * Holds the views of dialog_default_permission.
 */
public final class DialogDefaultPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final Button negativeBtn;

  private DialogDefaultPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull LinearLayout permissionsLayout, @NonNull Button positiveBtn, @NonNull LinearLayout negativeLayout, @NonNull Button negativeBtn) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
    this.negativeLayout = negativeLayout;
    this.negativeBtn = negativeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout params. The addView below attaches
    // the root when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_default_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultPermissionBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The five lookups go
    // to the constructor in the same order as its parameters, each as returned.
    return new DialogDefaultPermissionBinding((LinearLayout) rootView, rootView.findViewById(R.id.messageText), rootView.findViewById(R.id.permissionsLayout), rootView.findViewById(R.id.positiveBtn), rootView.findViewById(R.id.negativeLayout), rootView.findViewById(R.id.negativeBtn));
  }
}
