package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetia.core.ui.widget.RCImageView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

import java.util.Objects;

/**
 * The layout root is itself the image, so rootView and imageView refer to the same object.
 */
public final class ImageViewBinding implements c_2 {
  @h0_2
  private final RCImageView rootView;

  @h0_2
  public final RCImageView imageView;

  private ImageViewBinding(@h0_2 RCImageView rootView, @h0_2 RCImageView ivImage) {
    this.rootView = rootView;
    this.imageView = ivImage;
  }

  @Override
  @h0_2
  public RCImageView a() {
    return rootView;
  }

  @h0_2
  public static ImageViewBinding bind(@h0_2 View rootView) {
    // No lookup follows, so this check is what rejects a null root before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Requires the root to be an RCImageView; any other type throws ClassCastException.
    RCImageView imageView = (RCImageView) rootView;

    return new ImageViewBinding((RCImageView) rootView, imageView);
  }

  @h0_2
  public static ImageViewBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static ImageViewBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(app.R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
