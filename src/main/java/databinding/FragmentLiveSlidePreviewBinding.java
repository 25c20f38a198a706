/*
 * Binds fragment_live_slide_preview to one LivePreviewSlideMenu found by preview_panel. inflate
 * produces the tree and forwards it to bind. bind looks up that single id, throws
 * NullPointerException naming it when it is absent, and casts the root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.live.ui.LivePreviewSlideMenu;
import com.fentetia.xbx.R;

/**
 * Binding for fragment_live_slide_preview: holds the sliding preview menu.
 */
public final class FragmentLiveSlidePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LivePreviewSlideMenu previewPanel;

  private FragmentLiveSlidePreviewBinding(@NonNull FrameLayout rootView, @NonNull LivePreviewSlideMenu previewPanel) {
    this.rootView = rootView;
    this.previewPanel = previewPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSlidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attach, returning a detached tree that the caller
    // places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSlidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_slide_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSlidePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_panel;
      // The assignment fixes the lookup's type. A view with this id that is not a
      // LivePreviewSlideMenu fails with ClassCastException rather than the missing-view error.
      LivePreviewSlideMenu previewPanel = rootView.findViewById(id);
      if (previewPanel == null) {
        break missingId;
      }

      return new FragmentLiveSlidePreviewBinding((FrameLayout) rootView, previewPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
