/*
 * Binds dialog_live_chat to its PanelView, the FrameLayout panel_more and a nested
 * LiveChatInputBinding. bind finds more_panel, panel_more and input in order. input is located as
 * a plain view and handed to LiveChatInputBinding.bind, which checks and wraps the views inside
 * it. The outer root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.effective.android.panel.view.panel.PanelView;
import com.fentetia.xbx.R;

/**
 * Binding for dialog_live_chat: the input bar and the panel (more_panel, opened by more_trigger) with
 * its content panelMore.
 */
public final class DialogLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PanelView morePanel;

  @NonNull
  public final FrameLayout panelMore;

  /**
   * Nested binding for the included input bar. Its views are reached through it, as input.etInput
   * and so on, not through fields of this class.
   */
  @NonNull
  public final LiveChatInputBinding input;

  private DialogLiveChatBinding(@NonNull LinearLayout rootView, @NonNull PanelView morePanel, @NonNull FrameLayout panelMore, @NonNull LiveChatInputBinding input) {
    this.rootView = rootView;
    this.morePanel = morePanel;
    this.panelMore = panelMore;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_panel;
      PanelView morePanel = rootView.findViewById(id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.panel_more;
      FrameLayout panelMore = rootView.findViewById(id);
      if (panelMore == null) {
        break missingId;
      }

      id = R.id.input;
      View inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }
      // The labeled block does not catch failures inside the nested bind. A missing et_input
      // throws from LiveChatInputBinding with its own id. An input view that is not a LinearLayout
      // throws ClassCastException there.
      LiveChatInputBinding input = LiveChatInputBinding.bind(inputView);

      return new DialogLiveChatBinding((LinearLayout) rootView, morePanel, panelMore, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
