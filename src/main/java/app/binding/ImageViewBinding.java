/*
 * Wraps the image_view layout, whose root is itself an RCImageView. The binding therefore holds no
 * children and exposes the root twice, through getRoot and through imageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final RCImageView rootView;

  @NonNull
  public final RCImageView imageView;

  private ImageViewBinding(@NonNull RCImageView rootView, @NonNull RCImageView ivImage) {
    this.rootView = rootView;
    this.imageView = ivImage;
  }

  @Override
  @NonNull
  public RCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // There are no children to look up, so bind has no missing-id path and only rejects a null
    // root, with rootView as the message. A root of another type fails at the cast below with
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    RCImageView imageView = (RCImageView) rootView;

    return new ImageViewBinding((RCImageView) rootView, imageView);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
