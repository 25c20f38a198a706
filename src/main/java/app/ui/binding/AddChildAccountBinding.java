/*
 * Holds typed references to the views of the activity_add_child_account layout, whose root must be
 * a LinearLayout. inflate builds the view tree from the layout and hands it to bind. bind looks up
 * nine required views by id, wraps the toolbar's view in its own TitleBarBinding, and stores them
 * all in final fields. A binding is only built with every view present; if any lookup fails, bind
 * throws instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

import ui.binding.TitleBarBinding;

public final class AddChildAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView showPasswordIcon;

  /**
   * A nested binding rather than a view: callers reach the views inside the toolbar through its
   * fields, not through this class.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final TextView girlText;

  @NonNull
  public final TextView nameWarning;

  @NonNull
  public final TextView warning;

  private AddChildAccountBinding(@NonNull LinearLayout rootView, @NonNull Button createButton,
      @NonNull EditText nameEdit, @NonNull EditText passwordEdit,
      @NonNull ImageView showPasswordIcon, @NonNull TitleBarBinding toolbar,
      @NonNull TextView boyText, @NonNull TextView girlText, @NonNull TextView nameWarning,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.showPasswordIcon = showPasswordIcon;
    this.toolbar = toolbar;
    this.boyText = boyText;
    this.girlText = girlText;
    this.nameWarning = nameWarning;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step because inflating with attach set would return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_add_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChildAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below; reaching the
    // return inside means all nine views were found.
    missingId: {
      id = R.id.btnCreate;
      Button createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView showPasswordIcon = rootView.findViewById(id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; it is looked up as a plain View and then
      // wrapped.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tvBoy;
      TextView boyText = rootView.findViewById(id);
      if (boyText == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView girlText = rootView.findViewById(id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.tvNameWarring;
      TextView nameWarning = rootView.findViewById(id);
      if (nameWarning == null) {
        break missingId;
      }

      id = R.id.tvWarring;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even after
      // all lookups succeed.
      return new AddChildAccountBinding((LinearLayout) rootView, createButton, nameEdit,
          passwordEdit, showPasswordIcon, binding_toolbar, boyText, girlText, nameWarning, warning);
    }
    // id still holds the first id that failed, in lookup order. For example, if btnCreate is found
    // but etName is not, the second break leaves id = R.id.etName, and the message ends with its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
