/*
 * Binds panel_more to four entry views held as plain View, so any view type in the layout
 * satisfies each lookup. bind finds camera, file, location and v_share_card in order, throws
 * NullPointerException naming the first absent id, and then casts the root to LinearLayout.
 * inflate creates the tree first and forwards it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Holds the views of the panel_more layout: picture, audio call, video call and share card entries.
 */
public final class PanelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View: click listeners and visibility work directly, but anything specific to a
   * subclass needs a cast.
   */
  @NonNull
  public final View camera;

  @NonNull
  public final View file;

  @NonNull
  public final View location;

  @NonNull
  public final View vShareCard;

  private PanelMoreBinding(@NonNull LinearLayout rootView, @NonNull View camera, @NonNull View file, @NonNull View location, @NonNull View vShareCard) {
    this.rootView = rootView;
    this.camera = camera;
    this.file = file;
    this.location = location;
    this.vShareCard = vShareCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMoreBinding bind(@NonNull View rootView) {
    int id;
    // Found views are kept only as locals until all four lookups succeed, so no binding is built
    // from a partial set. If location is missing, camera and file are dropped along with the
    // throw.
    missingId: {
      id = R.id.camera;
      View camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.file;
      View file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.location;
      View location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.v_share_card;
      View vShareCard = rootView.findViewById(id);
      if (vShareCard == null) {
        break missingId;
      }

      return new PanelMoreBinding((LinearLayout) rootView, camera, file, location, vShareCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
