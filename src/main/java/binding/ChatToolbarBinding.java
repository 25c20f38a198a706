/*
 * Wraps an inflated chat_toolbar tree and exposes its three children as typed final fields. The
 * inflate overloads build the tree from R.layout.chat_toolbar and hand it to bind. bind looks up
 * back, tv_title and more in that order and builds the instance only when all three exist. bind
 * also accepts a tree inflated by other means, as long as its root is a FrameLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Holds the views of the chat_toolbar layout: back, title and the conversation settings entry.
 */
public final class ChatToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView more;

  private ChatToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull TextView tvTitle, @NonNull ImageView more) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.more = more;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block and skips the return, with id still holding
    // the id that failed. The message therefore names the first missing view: a tree lacking
    // tv_title reports tv_title and never checks more.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new ChatToolbarBinding((FrameLayout) rootView, back, tvTitle, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it, so the
    // root's layout_ attributes apply. Attaching is done separately by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
