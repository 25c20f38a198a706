/*
 * Binds fragment_featured_list, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * rootView and refreshLayout refer to the same object, so either can be used to control
 * refreshing. recyclerView is the only child that is looked up, and instances come from bind,
 * called directly or after inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fentetia.xbx.R;

public final class FragmentFeaturedListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same reference as the private rootView, exposed publicly under its own name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFeaturedListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_featured_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      // A missing recyclerView is the only early exit, which leaves id as R.id.recyclerView for
      // the message below.
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The root must be a SmartRefreshLayout; the cast just above throws ClassCastException
      // otherwise, before this constructor runs.
      return new FragmentFeaturedListBinding((SmartRefreshLayout) rootView, recyclerView, 
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
