/*
 * Binds live_chat_input to its text field, panel trigger and send button. The tree reaches bind
 * either from the inflate overloads or from DialogLiveChatBinding.bind, which passes in the
 * included input view. bind resolves et_input, more_trigger and btn_send in order and throws
 * NullPointerException with the first missing id. The root it receives must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Binding for live_chat_input: the text field, the panel trigger and the send button.
 */
public final class LiveChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView moreTrigger;

  /**
   * Typed TextView, so the send control in the layout can be a TextView or any subclass of it,
   * such as a Button.
   */
  @NonNull
  public final TextView btnSend;

  private LiveChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull ImageView moreTrigger, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.moreTrigger = moreTrigger;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatInputBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches only the given root and its descendants. When called from the dialog
    // binding, views elsewhere in the dialog with the same ids are not picked up.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.more_trigger;
      ImageView moreTrigger = rootView.findViewById(id);
      if (moreTrigger == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      return new LiveChatInputBinding((LinearLayout) rootView, etInput, moreTrigger, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
