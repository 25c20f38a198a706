/*
 * Holds typed references to the views of the activity_change_name layout: a Button, a FrameLayout,
 * an EditText and an included title bar. Both inflate overloads end in bind, and bind can also be
 * called on a view tree the caller already has. bind finds each required view and hands them to
 * the private constructor, so a returned instance has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final FrameLayout groupName;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final EditText tvName;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull FrameLayout groupName, @NonNull TitleBarBinding toolbar,
      @NonNull EditText tvName) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.groupName = groupName;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater uses parent only to build the root's
    // layout params. The attach, if asked for, is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the view just tried, skipping
    // the return. For example, if btSave is found but groupName is missing, id equals
    // R.id.groupName when the message below is built.
    missingId: {
      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.groupName;
      FrameLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvName;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityChangeNameBinding((LinearLayout) rootView, btSave, groupName,
          binding_toolbar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
