/*
 * Binds the teacher information item: a ConstraintLayout root with a constraint Group, a cover
 * image, a play view and twelve text views. Both inflate overloads funnel into bind, which makes
 * fifteen id lookups in a fixed order and builds the binding only if all of them succeed. A single
 * missing view aborts the whole bind, so every id listed here must exist under the root passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

public final class TeacherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references. Setting its visibility
   * shows or hides that set of views together.
   */
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final RCImageView ivCover;

  /**
   * This field is declared as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View play;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvInfoCollegeHint;

  @NonNull
  public final TextView tvInfoFeatures;

  @NonNull
  public final TextView tvInfoFeaturesHint;

  @NonNull
  public final TextView tvInfoFreeTrailHint;

  @NonNull
  public final TextView tvInfoGoodAtHint;

  @NonNull
  public final TextView tvInfoMajorHint;

  @NonNull
  public final TextView tvInfoScopeHint;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvScope;

  private TeacherInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVideo,
      @NonNull RCImageView ivCover, @NonNull View play, @NonNull TextView tvCollege,
      @NonNull TextView tvGoodAt, @NonNull TextView tvHost, @NonNull TextView tvInfoCollegeHint,
      @NonNull TextView tvInfoFeatures, @NonNull TextView tvInfoFeaturesHint,
      @NonNull TextView tvInfoFreeTrailHint, @NonNull TextView tvInfoGoodAtHint,
      @NonNull TextView tvInfoMajorHint, @NonNull TextView tvInfoScopeHint,
      @NonNull TextView tvMajor, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.groupVideo = groupVideo;
    this.ivCover = ivCover;
    this.play = play;
    this.tvCollege = tvCollege;
    this.tvGoodAt = tvGoodAt;
    this.tvHost = tvHost;
    this.tvInfoCollegeHint = tvInfoCollegeHint;
    this.tvInfoFeatures = tvInfoFeatures;
    this.tvInfoFeaturesHint = tvInfoFeaturesHint;
    this.tvInfoFreeTrailHint = tvInfoFreeTrailHint;
    this.tvInfoGoodAtHint = tvInfoGoodAtHint;
    this.tvInfoMajorHint = tvInfoMajorHint;
    this.tvInfoScopeHint = tvInfoScopeHint;
    this.tvMajor = tvMajor;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is a separate step below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.groupVideo;
      // This is the first of fifteen lookups. findViewById also searches descendants, so a
      // matching id deeper in the tree satisfies it too.
      Group groupVideo = (Group) rootView.findViewById(id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RCImageView ivCover = (RCImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.play;
      // No cast is applied here, so unlike the other lookups this one cannot fail with
      // ClassCastException.
      View play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tvCollege;
      TextView tvCollege = (TextView) rootView.findViewById(id);
      if (tvCollege == null) {
        break missingId;
      }

      id = R.id.tvGoodAt;
      TextView tvGoodAt = (TextView) rootView.findViewById(id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = (TextView) rootView.findViewById(id);
      if (tvHost == null) {
        break missingId;
      }

      // The text views are checked in the order their fields are declared, which also fixes which
      // id is named when several are missing. If tvInfoCollegeHint and tvScope are both absent,
      // only tvInfoCollegeHint is reported.
      id = R.id.tvInfoCollegeHint;
      TextView tvInfoCollegeHint = (TextView) rootView.findViewById(id);
      if (tvInfoCollegeHint == null) {
        break missingId;
      }

      id = R.id.tvInfoFeatures;
      TextView tvInfoFeatures = (TextView) rootView.findViewById(id);
      if (tvInfoFeatures == null) {
        break missingId;
      }

      id = R.id.tvInfoFeaturesHint;
      TextView tvInfoFeaturesHint = (TextView) rootView.findViewById(id);
      if (tvInfoFeaturesHint == null) {
        break missingId;
      }

      id = R.id.tvInfoFreeTrailHint;
      TextView tvInfoFreeTrailHint = (TextView) rootView.findViewById(id);
      if (tvInfoFreeTrailHint == null) {
        break missingId;
      }

      id = R.id.tvInfoGoodAtHint;
      TextView tvInfoGoodAtHint = (TextView) rootView.findViewById(id);
      if (tvInfoGoodAtHint == null) {
        break missingId;
      }

      id = R.id.tvInfoMajorHint;
      TextView tvInfoMajorHint = (TextView) rootView.findViewById(id);
      if (tvInfoMajorHint == null) {
        break missingId;
      }

      id = R.id.tvInfoScopeHint;
      TextView tvInfoScopeHint = (TextView) rootView.findViewById(id);
      if (tvInfoScopeHint == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = (TextView) rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = (TextView) rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen views are found, so a wrongly
      // typed root fails last, with ClassCastException.
      return new TeacherInfoBinding((ConstraintLayout) rootView, groupVideo, ivCover, play,
          tvCollege, tvGoodAt, tvHost, tvInfoCollegeHint, tvInfoFeatures, tvInfoFeaturesHint,
          tvInfoFreeTrailHint, tvInfoGoodAtHint, tvInfoMajorHint, tvInfoScopeHint, tvMajor, tvScope);
    }
    // id holds the resource id of the lookup that broke out of the block. getResourceName resolves
    // it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
