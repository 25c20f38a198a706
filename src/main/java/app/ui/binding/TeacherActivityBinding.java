/*
 * Binds the activity_teacher layout, whose root is a LoadingLayout. The root contains a collapsing
 * toolbar, a DslTabLayout with three tab labels, a container FrameLayout and several action views.
 * inflate creates the tree, and bind gathers the children by id in a fixed order, raising
 * NullPointerException with the name of the first one absent. The root is exposed twice, through
 * getRoot() and through the loading field, and both return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentetia.core.ui.widget.LoadingLayout;
import com.fentetia.xbx.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TeacherActivityBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same instance as rootView. It is not looked up by id, so no missing-view check applies to it.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBottomFollow;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvTabCourse;

  @NonNull
  public final TextView tvTabEval;

  @NonNull
  public final TextView tvTabIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and loading as separate parameters; bind passes the same LoadingLayout for
   * both.
   */
  private TeacherActivityBinding(@NonNull LoadingLayout rootView, @NonNull Button btnSendMsg,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull LoadingLayout loading,
      @NonNull DslTabLayout tabLayout, @NonNull FrameLayout toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBottomFollow,
      @NonNull TextView tvCall, @NonNull TextView tvPosts, @NonNull TextView tvTabCourse,
      @NonNull TextView tvTabEval, @NonNull TextView tvTabIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.container = container;
    this.ivBack = ivBack;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBottomFollow = tvBottomFollow;
    this.tvCall = tvCall;
    this.tvPosts = tvPosts;
    this.tvTabCourse = tvTabCourse;
    this.tvTabEval = tvTabEval;
    this.tvTabIntroduce = tvTabIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. Attachment happens through addView when attachToParent
   * is true, which throws NullPointerException for a null parent.
   */
  @NonNull
  public static TeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // id is reassigned before each lookup except loading, so after a break it names the view that
    // was missing. For example, with btnSendMsg and container present but ivBack absent, the
    // message names ivBack.
    missingId: {
      id = R.id.btnSendMsg;
      Button btnSendMsg = rootView.findViewById(R.id.btnSendMsg);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. A root that is not a LoadingLayout
      // throws ClassCastException here, after the first three lookups pass and before tabLayout is
      // searched.
      LoadingLayout loading = (LoadingLayout) rootView;

      id = R.id.tabLayout;
      DslTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The declared types, CollapsingToolbarLayout here and DslTabLayout above, must match the
      // views in the layout. Otherwise the assignment throws ClassCastException instead of
      // reporting the view as missing.
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomFollow;
      TextView tvBottomFollow = rootView.findViewById(R.id.tvBottomFollow);
      if (tvBottomFollow == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = rootView.findViewById(R.id.tvCall);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvPosts;
      TextView tvPosts = rootView.findViewById(R.id.tvPosts);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tvTabCourse;
      TextView tvTabCourse = rootView.findViewById(R.id.tvTabCourse);
      if (tvTabCourse == null) {
        break missingId;
      }

      id = R.id.tvTabEval;
      TextView tvTabEval = rootView.findViewById(R.id.tvTabEval);
      if (tvTabEval == null) {
        break missingId;
      }

      id = R.id.tvTabIntroduce;
      TextView tvTabIntroduce = rootView.findViewById(R.id.tvTabIntroduce);
      if (tvTabIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen id lookups found a view. No further cast of rootView is
      // needed, because loading already holds it.
      return new TeacherActivityBinding(loading, btnSendMsg, container, ivBack,
          loading, tabLayout, toolbar, toolbarLayout, tvBottomFollow, tvCall,
          tvPosts, tvTabCourse, tvTabEval, tvTabIntroduce, tvTitle);
    }
    // Converts the recorded numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
