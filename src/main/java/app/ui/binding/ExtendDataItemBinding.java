/*
 * Gives typed access to the two text views of the item_extend_data layout, tvTag and tvValue,
 * under a LinearLayout root. inflate builds the tree and then calls bind, which finds both views
 * or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class ExtendDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView value;

  private ExtendDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tag,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.tag = tag;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because inflating with attach set returns the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_extend_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendDataItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out here, skipping the constructor and landing on the throw below.
    missingId: {
      id = R.id.tvTag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ExtendDataItemBinding((LinearLayout) rootView, tag, value);
    }
    // If tvTag is present but tvValue is not, id is R.id.tvValue when the block exits, so that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
