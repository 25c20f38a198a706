/*
 * Gives typed access to the views of live_slide_menu_chat. inflate builds the tree and passes its
 * root to bind. bind looks up maskView, closeView, recyclerView and inputView in that order and
 * returns a binding only when all four are present; otherwise it throws NullPointerException
 * naming the first missing id. The root is a FrameLayout, so the mask and panel overlap.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Binding for live_slide_menu_chat: a dimming mask and a side panel with the room's messages and an
 * input entry.
 */
public final class LiveSlideMenuChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView inputView;

  private LiveSlideMenuChatBinding(@NonNull FrameLayout rootView, @NonNull View maskView, @NonNull ImageView closeView, @NonNull RecyclerView recyclerView, @NonNull TextView inputView) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSlideMenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSlideMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only on request, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.live_slide_menu_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSlideMenuChatBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the message after a break names the absent view.
    int id;
    missingId: {
      // maskView is looked up as a plain View; it needs no widget type.
      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new LiveSlideMenuChatBinding((FrameLayout) rootView, maskView, closeView, recyclerView, inputView);
    }
    // This runs only on break, resolving the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
