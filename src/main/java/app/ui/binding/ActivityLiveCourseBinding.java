/*
 * Holds typed references to the views of the live course activity layout. inflate and
 * inflateWithParent create the tree from R.layout.activity_live_course and pass its root to bind.
 * bind looks up each required child by id and builds an instance only when all eight are found.
 * The root must be a FrameLayout because bind casts it, and every field is final and set once in
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.fentetia.xbx.R;

public final class ActivityLiveCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTabIntroduce;

  @NonNull
  public final TextView tvTabOutline;

  @NonNull
  public final TextView tvTitle;

  private ActivityLiveCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull DslTabLayout tabLayout,
      @NonNull FrameLayout toolbar, @NonNull TextView tvName, @NonNull TextView tvTabIntroduce,
      @NonNull TextView tvTabOutline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTabIntroduce = tvTabIntroduce;
    this.tvTabOutline = tvTabOutline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that bind received, so adding it to a parent or window
    // shows all the bound children.
    return rootView;
  }

  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching stays
    // false here and is done by addView below, so bind always gets the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // missing view; lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTabIntroduce;
      TextView tvTabIntroduce = rootView.findViewById(R.id.tvTabIntroduce);
      if (tvTabIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTabOutline;
      TextView tvTabOutline = rootView.findViewById(R.id.tvTabOutline);
      if (tvTabOutline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityLiveCourseBinding((FrameLayout) rootView, ivBack, recyclerView, tabLayout,
          toolbar, tvName, tvTabIntroduce, tvTabOutline, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so when only tvTitle is
    // absent the message ends with id/tvTitle instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
