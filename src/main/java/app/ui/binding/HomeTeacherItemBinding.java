/*
 * Binds the item_home_teacher layout, whose root is a ShadowLayout, to sixteen typed child
 * references: a Button, an RCImageView, two plain Views, a TagLayout and eleven TextViews. inflate
 * creates the tree and passes it to bind. bind looks the children up by ID in a fixed order and
 * returns the instance only when every one is found. The first absent ID stops the search and is
 * reported by resource name in a NullPointerException, so the object never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.core.ui.widget.ShadowLayout;
import com.fentetia.xbx.R;
import com.fentetia.xbx.common.widget.TagLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final RCImageView ivAvatar;

  /**
   * Stored as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The view with ID tabLayout must be a TagLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TagLayout tabLayout;

  @NonNull
  public final TextView tvGetClass;

  @NonNull
  public final TextView tvGoodAtHint;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMajorHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvScopeHint;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTry;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private HomeTeacherItemBinding(@NonNull ShadowLayout rootView, @NonNull Button btnCollect,
      @NonNull RCImageView ivAvatar, @NonNull View line1, @NonNull View line2,
      @NonNull TagLayout tabLayout, @NonNull TextView tvGetClass, @NonNull TextView tvGoodAtHint,
      @NonNull TextView tvMajor, @NonNull TextView tvMajorHint, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvScope, @NonNull TextView tvScopeHint,
      @NonNull TextView tvSubject, @NonNull TextView tvTitle, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.line2 = line2;
    this.tabLayout = tabLayout;
    this.tvGetClass = tvGetClass;
    this.tvGoodAtHint = tvGoodAtHint;
    this.tvMajor = tvMajor;
    this.tvMajorHint = tvMajorHint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScope = tvScope;
    this.tvScopeHint = tvScopeHint;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true the addView below
    // attaches the root, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_home_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTeacherItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and each break leaves id at the failing lookup; e.g. with tvPrice
    // and tvTry both absent, the search stops at tvPrice and later IDs are never checked.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = (Button) rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // RCImageView is cast directly; a view of another class at this ID fails the cast.
      RCImageView ivAvatar = (RCImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast for line1 and line2, unlike the other lookups.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TagLayout tabLayout = (TagLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvGetClass;
      TextView tvGetClass = (TextView) rootView.findViewById(id);
      if (tvGetClass == null) {
        break missingId;
      }

      id = R.id.tvGoodAtHint;
      TextView tvGoodAtHint = (TextView) rootView.findViewById(id);
      if (tvGoodAtHint == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = (TextView) rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvMajorHint;
      TextView tvMajorHint = (TextView) rootView.findViewById(id);
      if (tvMajorHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = (TextView) rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tvScopeHint;
      TextView tvScopeHint = (TextView) rootView.findViewById(id);
      if (tvScopeHint == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = (TextView) rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      // The root cast needs a ShadowLayout; any other root type fails with ClassCastException even
      // when every child was found.
      return new HomeTeacherItemBinding((ShadowLayout) rootView, btnCollect, ivAvatar, line1, line2,
          tabLayout, tvGetClass, tvGoodAtHint, tvMajor, tvMajorHint, tvName, tvPrice, tvScope,
          tvScopeHint, tvSubject, tvTitle, tvTry);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
