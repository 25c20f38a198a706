/*
 * Wraps the evaluate layout as a ViewBinding. inflate builds the tree, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves a button, an edit field, two containers, a
 * close icon, a RecyclerView and six text views. It also wraps the view with id toolbar in a
 * TitleBarBinding, so callers reach the title bar's parts through that nested object. All fields
 * are final and set once. A RelativeLayout root and every one of the thirteen ids are required.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import ui.binding.TitleBarBinding;

public final class EvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etEval;

  @NonNull
  public final FrameLayout groupClose;

  @NonNull
  public final LinearLayout groupEval;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the TitleBarBinding made from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEval;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvScoreHint;

  /**
   * Private, so instances come only from bind after all thirteen lookups have passed.
   */
  private EvaluateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etEval, @NonNull FrameLayout groupClose,
      @NonNull LinearLayout groupEval, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding toolbar,
      @NonNull TextView tvBad, @NonNull TextView tvChoose, @NonNull TextView tvEval,
      @NonNull TextView tvGeneral, @NonNull TextView tvGood, @NonNull TextView tvScoreHint) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etEval = etEval;
    this.groupClose = groupClose;
    this.groupEval = groupEval;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBad = tvBad;
    this.tvChoose = tvChoose;
    this.tvEval = tvEval;
    this.tvGeneral = tvGeneral;
    this.tvGood = tvGood;
    this.tvScoreHint = tvScoreHint;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching happens separately. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The first null lookup ends the block with its id in id, and later ids are not searched. For
    // example, if both et_eval and tv_bad are absent, only et_eval is named in the message.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_eval;
      EditText etEval = rootView.findViewById(id);
      if (etEval == null) {
        break missingId;
      }

      id = R.id.group_close;
      FrameLayout groupClose = rootView.findViewById(id);
      if (groupClose == null) {
        break missingId;
      }

      id = R.id.group_eval;
      LinearLayout groupEval = rootView.findViewById(id);
      if (groupEval == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is only handed to TitleBarBinding.bind. That call runs
      // before tv_bad and the later ids are checked, so anything it throws surfaces ahead of a
      // later missing-id error.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tv_bad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_eval;
      TextView tvEval = rootView.findViewById(id);
      if (tvEval == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_score_hint;
      TextView tvScoreHint = rootView.findViewById(id);
      if (tvScoreHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new EvaluateBinding((RelativeLayout) rootView, btnCommit, etEval, groupClose,
          groupEval, ivClose, recyclerView, binding_toolbar, tvBad, tvChoose, tvEval, tvGeneral,
          tvGood, tvScoreHint);
    }
    // The message carries the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
