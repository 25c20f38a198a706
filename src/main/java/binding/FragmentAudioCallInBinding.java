/*
 * Binds the fragment_audio_call_in tree to its two call buttons. inflate builds the tree and
 * passes it to bind. bind checks iv_answer before iv_end and throws NullPointerException naming
 * the first id it cannot find. bind also accepts a tree inflated elsewhere, provided its root is a
 * ConstraintLayout.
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
 * Holds the views of the fragment_audio_call_in layout: the answer and decline buttons.
 */
public final class FragmentAudioCallInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivEnd;

  private FragmentAudioCallInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnswer, @NonNull ImageView ivEnd) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivEnd = ivEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioCallInBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was
    // missing. For a layout lacking both buttons, the message names iv_answer only.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      return new FragmentAudioCallInBinding((ConstraintLayout) rootView, ivAnswer, ivEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAudioCallInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioCallInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent. That
    // root is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_audio_call_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
