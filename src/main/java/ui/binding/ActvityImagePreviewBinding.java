/*
 * Holds the views of actvity_image_preview: a ViewPager2 and a back button under a FrameLayout
 * root. Both inflate overloads end in bind, which casts the root and looks each child up once by
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

/**
 * Holds the views of actvity_image_preview.
 */
public final class ActvityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView backButton;

  private ActvityImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; parent only lends layout params. The addView below attaches the
    // root when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.actvity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityImagePreviewBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws ClassCastException. Each lookup result
    // goes to the constructor as returned.
    return new ActvityImagePreviewBinding((FrameLayout) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.backButton));
  }
}
