/*
 * View binding for the conversation screen. bind finds five views by id in a fixed order: toolbar,
 * refresh layout, message list, input bar and more panel. The toolbar and input bar are included
 * layouts, so each is wrapped in its own binding. bind returns only when all five views exist.
 * inflate builds the layout and binds it, and the root is cast to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.CommentInputBinding;
import com.effective.android.panel.view.panel.PanelView;
import com.fentetia.xbx.R;
import panel.PanelRecyclerView;

/**
 * Holds the views of the activity_conversation layout: toolbar, message list, input bar and the more panel (opened by the input bar's iv_more).
 */
public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ChatToolbarBinding toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound from R.id.recly, so the field name does not match the id.
   */
  @NonNull
  public final PanelRecyclerView recyclerView;

  /**
   * Nested binding built from the view found under R.id.input.
   */
  @NonNull
  public final CommentInputBinding input;

  @NonNull
  public final PanelView panelMore;

  private ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull ChatToolbarBinding toolbar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull PanelRecyclerView recyclerView, @NonNull CommentInputBinding input, @NonNull PanelView panelMore) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.input = input;
    this.panelMore = panelMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view, so the message reports the first missing
    // view and any later ids go unchecked.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's root view is wrapped here, before the remaining ids are looked up.
      ChatToolbarBinding toolbar = ChatToolbarBinding.bind(toolbarView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recly;
      PanelRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.input;
      View inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }
      // The input bar's root view is wrapped as soon as it is found, before the more panel is
      // looked up.
      CommentInputBinding input = CommentInputBinding.bind(inputView);

      id = R.id.panel_more;
      PanelView panelMore = rootView.findViewById(id);
      if (panelMore == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a LinearLayout.
      return new ActivityConversationBinding((LinearLayout) rootView, toolbar, refreshLayout, recyclerView, input, panelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // and it is then bound.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
