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

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * Binding for one teacher list item; all seventeen views are required, and a missing one aborts
 * binding.
 */
public final class HomeTeacherItemBinding implements c_2 {
  @h0_2
  private final ShadowLayout rootView;

  @h0_2
  public final Button btnCollect;

  @h0_2
  public final RCImageView ivAvatar;

  @h0_2
  public final View line1;

  @h0_2
  public final View line2;

  @h0_2
  public final TagLayout tabLayout;

  @h0_2
  public final TextView tvGetClass;

  @h0_2
  public final TextView tvGoodAtHint;

  @h0_2
  public final TextView tvMajor;

  @h0_2
  public final TextView tvMajorHint;

  @h0_2
  public final TextView tvName;

  @h0_2
  public final TextView tvPrice;

  @h0_2
  public final TextView tvScope;

  @h0_2
  public final TextView tvScopeHint;

  @h0_2
  public final TextView tvSubject;

  @h0_2
  public final TextView tvTitle;

  @h0_2
  public final TextView tvTry;

  private HomeTeacherItemBinding(@h0_2 ShadowLayout rootView, @h0_2 Button btnCollect,
      @h0_2 RCImageView ivAvatar, @h0_2 View line1, @h0_2 View line2,
      @h0_2 TagLayout tabLayout, @h0_2 TextView tvGetClass, @h0_2 TextView tvGoodAtHint,
      @h0_2 TextView tvMajor, @h0_2 TextView tvMajorHint, @h0_2 TextView tvName,
      @h0_2 TextView tvPrice, @h0_2 TextView tvScope, @h0_2 TextView tvScopeHint,
      @h0_2 TextView tvSubject, @h0_2 TextView tvTitle, @h0_2 TextView tvTry) {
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
  @h0_2
  public ShadowLayout a() {
    return rootView;
  }

  @h0_2
  public static HomeTeacherItemBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static HomeTeacherItemBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Item views are usually inflated with attachToParent false, since a list attaches rows
    // itself.
    View root = inflater.inflate(R.layout.item_home_teacher, parent, false);
    if (attachToParent) {
      // Adding here requires a non-null parent; the single-argument inflate never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static HomeTeacherItemBinding bind(@h0_2 View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first missing view is the one reported, even if others are
    // missing too.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = (Button) rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = (RCImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      // The divider views are kept as plain View, so any view type with this ID satisfies the
      // lookup.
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
      // The field is named tabLayout but holds a TagLayout; the cast fails if the layout declares
      // another type.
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

      // The root must be a ShadowLayout, or this cast throws.
      return new HomeTeacherItemBinding((ShadowLayout) rootView, btnCollect, ivAvatar, line1, line2,
          tabLayout, tvGetClass, tvGoodAtHint, tvMajor, tvMajorHint, tvName, tvPrice, tvScope,
          tvScopeHint, tvSubject, tvTitle, tvTry);
    }
    // id holds the last ID tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
