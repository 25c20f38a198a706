/*
 * Binds the item_event_registration layout: a FrameLayout root with three TextViews and an
 * RCImageView. inflate creates the tree, and bind fetches the four children by id in order. bind
 * throws with the name of the first missing id, or else builds a holder whose final fields never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the private constructor, so a holder always reflects the view
 * tree that was passed to bind.
 */
public final class EventRegistrationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eventRegistrationSuccess;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeDetails;

  private EventRegistrationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eventRegistrationSuccess, @NonNull RCImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvSeeDetails) {
    this.rootView = rootView;
    this.eventRegistrationSuccess = eventRegistrationSuccess;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvSeeDetails = tvSeeDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRegistrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params, but the inflater never attaches it.
   * addView runs only when attachToParent is true, and a null parent there throws
   * NullPointerException.
   */
  @NonNull
  public static EventRegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRegistrationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Lookup order is eventRegistrationSuccess, ivImage, tvName, tvSeeDetails. id is updated
    // before each search, so a break reports the first view that is absent.
    missingId: {
      id = R.id.eventRegistrationSuccess;
      TextView eventRegistrationSuccess = rootView.findViewById(R.id.eventRegistrationSuccess);
      if (eventRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The result of findViewById is assigned to RCImageView directly. A view of another type
      // under this id therefore throws ClassCastException rather than the missing-view error.
      RCImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView tvSeeDetails = rootView.findViewById(R.id.tvSeeDetails);
      if (tvSeeDetails == null) {
        break missingId;
      }

      return new EventRegistrationItemBinding((FrameLayout) rootView, eventRegistrationSuccess,
          ivImage, tvName, tvSeeDetails);
    }
    // Runs only after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
