/*
 * Gives typed access to the views of the activity_about_us layout. inflate creates the view tree
 * and hands it to bind, which finds the toolbar child and passes it to TitleBarBinding.bind before
 * building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.binding.TitleBarBinding;
import androidx.viewbinding.ViewBinding;

public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding toolbar;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout params from it. The root is added
   * to parent here only when attachToParent is true, and a null parent on that path throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the toolbar id if no such view exists. The root must be a
   * LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    View toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);
    return new AboutUsBinding((LinearLayout) rootView, binding_toolbar);
  }
}
