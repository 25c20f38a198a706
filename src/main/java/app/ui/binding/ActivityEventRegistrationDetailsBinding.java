/*
 * Holds typed references for activity_event_registration_details: an RCImageView, a RecyclerView,
 * a name TextView and the toolbar as a TitleBarBinding. Creation always goes through bind, reached
 * directly or through the inflate overloads. bind resolves the children in a fixed order and stops
 * at the first one that is absent. The instance exposes views and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;
import ui.binding.TitleBarBinding;

public final class ActivityEventRegistrationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RCImageView, so the view with id ivImage in this layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityEventRegistrationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivImage, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_registration_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventRegistrationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is ivImage, recyclerView, toolbar, tvName; if both recyclerView and tvName are
    // absent, the thrown message names recyclerView because it is checked first.
    missingId: {
      id = R.id.ivImage;
      RCImageView ivImage = (RCImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityEventRegistrationDetailsBinding((LinearLayout) rootView, ivImage,
          recyclerView, binding_toolbar, tvName);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
