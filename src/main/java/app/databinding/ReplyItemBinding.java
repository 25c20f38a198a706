/*
 * Wraps the reply_item layout as a ViewBinding. inflate builds the tree, attaches it to a parent
 * only when asked, and hands the root to bind. bind finds eight views by id and stores them in
 * final fields: a reply container, an RCImageView, a RecyclerView and five text views. It fails
 * with an exception naming the first absent id, or when the root is not a RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.core.ui.widget.RCImageView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class ReplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupReply;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEval;

  @NonNull
  public final TextView tvEvalLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only instances are those bind builds after all eight lookups succeed.
   */
  private ReplyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout groupReply, @NonNull RCImageView ivAvatar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEval,
      @NonNull TextView tvEvalLevel, @NonNull TextView tvName, @NonNull TextView tvReply,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.groupReply = groupReply;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.tvEval = tvEval;
    this.tvEvalLevel = tvEvalLevel;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, and its layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it set up the root's layout params. With attachToParent true,
    // the following addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so it remains attached even if a lookup fails.
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each step overwrites id before searching, so a break leaves the failing id behind. For
    // example, with both recycler_view and tv_reply absent, the block exits at recycler_view and
    // that id alone is reported.
    missingId: {
      id = R.id.group_reply;
      LinearLayout groupReply = rootView.findViewById(id);
      if (groupReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_eval;
      TextView tvEval = rootView.findViewById(id);
      if (tvEval == null) {
        break missingId;
      }

      id = R.id.tv_eval_level;
      TextView tvEvalLevel = rootView.findViewById(id);
      if (tvEvalLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ReplyItemBinding((RelativeLayout) rootView, groupReply, ivAvatar, recyclerView,
          tvEval, tvEvalLevel, tvName, tvReply, tvTime);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
