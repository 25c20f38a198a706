/*
 * Gives typed access to the views of activity_conversation_settings. inflate builds the view tree
 * and passes its root to bind. bind looks up each required id in order and either returns a
 * binding holding all five views or throws, naming the first id it could not find. The toolbar is
 * an included layout, so it is wrapped in its own TitleBarBinding rather than kept as a plain
 * View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of the activity_conversation_settings layout: the chat peer and the report entry.
 */
public final class ActivityConversationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReport;

  private ActivityConversationSettingsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding toolbar, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvMore, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvMore = tvMore;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and break leaves the block, the
    // error below names exactly that view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // TitleBarBinding.bind is given the included layout's root and checks that layout's own
      // views.
      TitleBarBinding toolbar = TitleBarBinding.bind(toolbarView);

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityConversationSettingsBinding((LinearLayout) rootView, toolbar, ivAvatar, tvName, tvMore, tvReport);
    }
    // This is reached only through break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityConversationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the XML layout params of the root are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind gets the layout root
    // rather than the parent. Callers passing attachToParent true must also pass a parent.
    View root = inflater.inflate(R.layout.activity_conversation_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
