/*
 * Gives typed access to the views of activity_report. inflate builds the tree and hands its root
 * to bind. bind checks the toolbar, rgReason, edReason, tvEval, recyclerView and btnSubmit ids in
 * that order. It returns a binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.R;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of the activity_report layout: reason choice, description, images and submit.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final TextView tvEval;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSubmit;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar, @NonNull RadioGroup rgReason, @NonNull EditText edReason, @NonNull TextView tvEval, @NonNull RecyclerView recyclerView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rgReason = rgReason;
    this.edReason = edReason;
    this.tvEval = tvEval;
    this.recyclerView = recyclerView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message thrown after a break names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is an included layout and gets its own TitleBarBinding, which checks that
      // layout's views.
      TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);

      id = R.id.rg_reason;
      RadioGroup rgReason = rootView.findViewById(id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.ed_reason;
      EditText edReason = rootView.findViewById(id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.tv_eval;
      TextView tvEval = rootView.findViewById(id);
      if (tvEval == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException even when every id
      // was found.
      return new ActivityReportBinding((LinearLayout) rootView, toolbar, rgReason, edReason, tvEval, recyclerView, btnSubmit);
    }
    // This is only reached by break. The numeric id is turned into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToParent false and added to the parent afterwards, so bind
    // sees this layout's root. A true flag with a null parent cannot be added.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
