/*
 * Gives typed access to the image_selector layout: an add-image frame, a linear layout for images
 * and a single RCImageView, under a RelativeLayout root. bind resolves the three children by id
 * and throws a NullPointerException with the resource name of the first one not found. inflate and
 * inflateWithParent inflate the layout and route the result through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addImageLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final RCImageView imageView;

  private ImageSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAddImage, @NonNull LinearLayout layoutImages,
      @NonNull RCImageView ri) {
    this.rootView = rootView;
    this.addImageLayout = flAddImage;
    this.imagesLayout = layoutImages;
    this.imageView = ri;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_add_image, layout_images, ri, and only the first missing one is
    // reported, so a layout missing both fl_add_image and ri names fl_add_image.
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

      return new ImageSelectorBinding((RelativeLayout) rootView, addImageLayout, imagesLayout,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, and bind runs in both cases.
    View root = inflater.inflate(app.R.layout.image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
