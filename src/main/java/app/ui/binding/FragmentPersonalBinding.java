/*
 * Gives typed access to the personal page layout R.layout.fragment_personal, whose root is a
 * SmartRefreshLayout. inflate and inflateWithParent inflate the tree and call bind, which checks
 * sixteen children by id in field order. The first child not found stops the search and raises a
 * NullPointerException naming its resource. refreshLayout is not looked up but taken as the root
 * itself, so it and getRoot() refer to one object. References are captured once and are not
 * refreshed if the tree changes later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.core.ui.widget.ShadowLayout;
import com.fentetia.xbx.R;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShadowLayout avatarCard;

  @NonNull
  public final FrameLayout flManageChildren;

  @NonNull
  public final ConstraintLayout groupHeader;

  @NonNull
  public final ImageView ivADImage;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  /**
   * The same object as rootView, reachable through this field as well as through getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChangeClass;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvManageChildren;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentPersonalBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShadowLayout avatarCard, @NonNull FrameLayout flManageChildren,
      @NonNull ConstraintLayout groupHeader, @NonNull ImageView ivADImage,
      @NonNull RCImageView ivAvatar, @NonNull ImageView ivEdit,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAbout,
      @NonNull TextView tvChangeClass, @NonNull TextView tvComment, @NonNull TextView tvFollow,
      @NonNull TextView tvManageChildren, @NonNull TextView tvMyOrder,
      @NonNull TextView tvNickname, @NonNull TextView tvService, @NonNull TextView tvSettings,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.flManageChildren = flManageChildren;
    this.groupHeader = groupHeader;
    this.ivADImage = ivADImage;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.refreshLayout = refreshLayout;
    this.tvAbout = tvAbout;
    this.tvChangeClass = tvChangeClass;
    this.tvComment = tvComment;
    this.tvFollow = tvFollow;
    this.tvManageChildren = tvManageChildren;
    this.tvMyOrder = tvMyOrder;
    this.tvNickname = tvNickname;
    this.tvService = tvService;
    this.tvSettings = tvSettings;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is left to the addView step
    // below.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must then be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Sixteen lookups follow, each setting id before searching, so a break reports exactly the
    // first view that is absent.
    missingId: {
      id = R.id.avatarCard;
      ShadowLayout avatarCard = rootView.findViewById(R.id.avatarCard);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.flManageChildren;
      FrameLayout flManageChildren = rootView.findViewById(R.id.flManageChildren);
      if (flManageChildren == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      ConstraintLayout groupHeader = rootView.findViewById(R.id.groupHeader);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.ivADImage;
      ImageView ivADImage = rootView.findViewById(R.id.ivADImage);
      if (ivADImage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(R.id.ivEdit);
      if (ivEdit == null) {
        break missingId;
      }

      // Taken from rootView directly, so this step cannot fail on a missing id and does not set
      // id; a root of another type throws ClassCastException here, before the text views are
      // checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvChangeClass;
      TextView tvChangeClass = rootView.findViewById(R.id.tvChangeClass);
      if (tvChangeClass == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(R.id.tvFollow);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvManageChildren;
      TextView tvManageChildren = rootView.findViewById(R.id.tvManageChildren);
      if (tvManageChildren == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = rootView.findViewById(R.id.tvMyOrder);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(R.id.tvService);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = rootView.findViewById(R.id.tvSettings);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(R.id.tvSignUp);
      if (tvSignUp == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups pass; the argument order must match the
      // constructor's parameters, because many neighbouring parameters are TextViews and a swap
      // would still compile.
      return new FragmentPersonalBinding((SmartRefreshLayout) rootView, avatarCard,
          flManageChildren, groupHeader, ivADImage, ivAvatar, ivEdit, refreshLayout, tvAbout,
          tvChangeClass, tvComment, tvFollow, tvManageChildren, tvMyOrder, tvNickname, tvService,
          tvSettings, tvSignUp);
    }
    // For example, if only tvSettings is absent, every earlier lookup succeeds, id holds
    // R.id.tvSettings, and the message ends with the entry name tvSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
