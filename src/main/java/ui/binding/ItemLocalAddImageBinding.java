/*
 * Wraps item_local_add_image, which binds no child views. The only reference kept is the
 * FrameLayout root that getRoot returns. inflate creates the layout and bind wraps an existing
 * one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

/**
 * Holds the views of item_local_add_image.
 */
public final class ItemLocalAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLocalAddImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then adds the root to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.item_local_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalAddImageBinding bind(@NonNull View rootView) {
    // bind only casts, so a root of any other type throws ClassCastException.
    return new ItemLocalAddImageBinding((FrameLayout) rootView);
  }
}
