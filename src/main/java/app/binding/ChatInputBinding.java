/*
 * Maps the chat_input layout to typed fields under a LinearLayout root: an EditText, a
 * RecyclerView, a SmartRefreshLayout, and a nested TitleBarBinding for the toolbar. inflate
 * creates the tree and passes it to bind, the only path to the private constructor. bind looks up
 * the four children in order and throws NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import ui.binding.TitleBarBinding;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The toolbar is held as its own binding rather than as a bare view, so its children are reached
   * through this field.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarBinding toolbar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A break leaves it at the missing ID, which
    // getResourceName turns into the resource name for the message.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is looked up as a plain View because only TitleBarBinding.bind, called next, works
      // with its contents.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ChatInputBinding((LinearLayout) rootView, etInput, recyclerView, refreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent only supplies layout parameters, and the view is added
    // by hand below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
