/*
 * Binds the main activity layout: a FrameLayout root holding a container frame, an untyped view
 * under imUnread and four text views. Callers get an instance from inflate or bind. The fields are
 * final and set once, so the binding always refers to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final View imUnread;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvUser;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerMain,
      @NonNull View imUnread, @NonNull TextView tvChat, @NonNull TextView tvClass,
      @NonNull TextView tvHome, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.imUnread = imUnread;
    this.tvChat = tvChat;
    this.tvClass = tvClass;
    this.tvHome = tvHome;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given and attach false, the inflater can take layout params from the parent
    // while adding the view stays under this method's control. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.containerMain;
      FrameLayout containerMain = (FrameLayout) rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.imUnread;
      // No cast is applied, so any View type under this id is accepted. Only its absence sends
      // control to the error path.
      View imUnread = rootView.findViewById(id);
      if (imUnread == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = (TextView) rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = (TextView) rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new MainActivityBinding((FrameLayout) rootView, containerMain, imUnread, tvChat,
          tvClass, tvHome, tvUser);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name. For
    // example, the message ends in id/tvHome when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
