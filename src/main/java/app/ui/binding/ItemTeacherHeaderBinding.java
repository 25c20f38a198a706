/*
 * Binds the teacher header item views after inflating them straight into a caller's container.
 * Unlike the other bindings it has no standalone inflate: inflateInto attaches
 * R.layout.item_teacher_header to the given parent and then binds that parent. As a result
 * getRoot() returns the caller's parent, not a new root. bind finds six children by id and stops
 * at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.core.ui.widget.ShadowLayout;
import com.fentetia.xbx.R;
import com.fentetia.xbx.common.widget.TagLayout;

public final class ItemTeacherHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container bind receives, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShadowLayout avatarCard;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherTitle;

  private ItemTeacherHeaderBinding(@NonNull View rootView, @NonNull ShadowLayout avatarCard,
      @NonNull RCImageView ivAvatar, @NonNull TagLayout tagLayout, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvTeacherTitle) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.ivAvatar = ivAvatar;
    this.tagLayout = tagLayout;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTeacherTitle = tvTeacherTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherHeaderBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflate call below treats a null parent as a request not to
    // attach, and the views would then never be found.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent when parent is non-null, so the views land
    // inside parent at once and the returned view is not needed.
    inflater.inflate(R.layout.item_teacher_header, parent);
    // The search covers the whole parent, so a view already inside parent that carries one of
    // these ids may be found first.
    return bind(parent);
  }

  @NonNull
  public static ItemTeacherHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each of the six lookups; a break leaves it on the missing view's id for the
    // message below.
    missingId: {
      id = R.id.avatarCard;
      ShadowLayout avatarCard = rootView.findViewById(R.id.avatarCard);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagLayout tagLayout = rootView.findViewById(R.id.tagLayout);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(R.id.tvFollow);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTeacherTitle;
      TextView tvTeacherTitle = rootView.findViewById(R.id.tvTeacherTitle);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted, including the parent
      // passed to inflateInto.
      return new ItemTeacherHeaderBinding(rootView, avatarCard, ivAvatar, tagLayout, tvFollow,
          tvName, tvTeacherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
