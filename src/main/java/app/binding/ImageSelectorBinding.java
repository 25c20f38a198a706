package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentetia.core.ui.widget.RCImageView;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Holds the image_selector views; the root is a RelativeLayout.
 */
public final class ImageSelectorBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final FrameLayout addImageLayout;

  @h0_2
  public final LinearLayout imagesLayout;

  @h0_2
  public final RCImageView imageView;

  private ImageSelectorBinding(@h0_2 RelativeLayout rootView,
      @h0_2 FrameLayout flAddImage, @h0_2 LinearLayout layoutImages,
      @h0_2 RCImageView ri) {
    this.rootView = rootView;
    this.addImageLayout = flAddImage;
    this.imagesLayout = layoutImages;
    this.imageView = ri;
  }

  @Override
  @h0_2
  public RelativeLayout a() {
    return rootView;
  }

  @h0_2
  public static ImageSelectorBinding bind(@h0_2 View rootView) {
    int id;
    // A failed lookup breaks with id still set to that view's ID, which the message then names.
    missingId: {
      id = app.R.id.fl_add_image;
      FrameLayout addImageLayout = rootView.findViewById(id);
      if (addImageLayout == null) {
        break missingId;
      }

      id = app.R.id.layout_images;
      LinearLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = app.R.id.ri;
      RCImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ImageSelectorBinding((RelativeLayout) rootView, addImageLayout, imagesLayout,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @h0_2
  public static ImageSelectorBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static ImageSelectorBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly; a null parent with attachToParent true throws.
    View root = inflater.inflate(app.R.layout.image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
