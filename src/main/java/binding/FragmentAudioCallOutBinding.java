/*
 * Binds fragment_audio_call_out, which needs only iv_end. bind searches the given tree for that id
 * and throws NullPointerException naming it when it is absent. Otherwise bind wraps the root cast
 * to ConstraintLayout. The inflate overloads inflate the layout and route through bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Holds the views of the fragment_audio_call_out layout: the cancel button.
 */
public final class FragmentAudioCallOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  private FragmentAudioCallOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioCallOutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit. id is set before it so the error path can turn
    // it back into a resource name of the form package:id/iv_end.
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      return new FragmentAudioCallOutBinding((ConstraintLayout) rootView, ivEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAudioCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
