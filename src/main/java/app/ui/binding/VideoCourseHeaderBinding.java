/*
 * Binds the seven TextViews of the item_video_course_header layout to typed fields, covering
 * collection, intro, intro hint, resume, share, title and watch count. Either inflate overload
 * inflates the layout and passes its root to bind, which can also wrap a root the caller already
 * has. bind checks the IDs in a fixed order and builds the binding only when all of them resolve.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class VideoCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroHint;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  private VideoCourseHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollection,
      @NonNull TextView tvIntro, @NonNull TextView tvIntroHint, @NonNull TextView tvResume,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvWatchCount) {
    this.root = rootView;
    this.tvCollection = tvCollection;
    this.tvIntro = tvIntro;
    this.tvIntroHint = tvIntroHint;
    this.tvResume = tvResume;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the header root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; the parent is used only for layout params, and
    // addView below attaches the view. attachToParent true with a null parent is not allowed,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_video_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCourseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves the failing ID in place.
    // For example, with tvShare absent the loop of checks stops there, id equals R.id.tvShare, and
    // tvTitle and tvWatchCount are never looked up.
    missingId: {
      id = R.id.tvCollection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroHint;
      TextView tvIntroHint = rootView.findViewById(id);
      if (tvIntroHint == null) {
        break missingId;
      }

      id = R.id.tvResume;
      TextView tvResume = rootView.findViewById(id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = rootView.findViewById(id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new VideoCourseHeaderBinding((LinearLayout) rootView, tvCollection, tvIntro,
          tvIntroHint, tvResume, tvShare, tvTitle, tvWatchCount);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the exception
    // message shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
