/*
 * Binds the activity_children_accounts layout, whose RelativeLayout root holds an EmptyView, a
 * LinearLayout group, a RecyclerView, a SmartRefreshLayout and a title bar. bind resolves each
 * view by ID. For the toolbar it hands the found view to TitleBarBinding.bind, so the title bar is
 * exposed through a nested binding rather than a raw View. Construction succeeds only when all
 * five lookups find a view; a missing one ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fentetia.core.ui.widget.EmptyView;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.binding.TitleBarBinding;

public final class ChildrenAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout groupAddChildAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding built from the view with ID toolbar, not the view itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  private ChildrenAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout groupAddChildAccount,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.groupAddChildAccount = groupAddChildAccount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; with attachToParent true the root is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_children_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenAccountsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.groupAddChildAccount;
      LinearLayout groupAddChildAccount = (LinearLayout) rootView.findViewById(id);
      if (groupAddChildAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is passed to TitleBarBinding.bind rather than stored; only
      // its presence is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created from the found view before the constructor call, so the
      // outer object never holds a raw toolbar View.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      return new ChildrenAccountsBinding((RelativeLayout) rootView, emptyView,
          groupAddChildAccount, recyclerView, refreshLayout, binding_toolbar);
    }
    // id still holds the lookup that failed; e.g. a layout lacking refreshLayout reports
    // R.id.refreshLayout by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
