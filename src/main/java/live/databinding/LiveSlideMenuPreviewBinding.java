/*
 * Holds typed references to the views of live_slide_menu_preview, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * all fifteen child views by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so every field of a built instance is set.
 */
package live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for live_slide_menu_preview: the toggle handle, the teacher's video or avatar, the local
 * preview or avatar with the muted-mic mark, the raise-hand button and the chat entry.
 */
public final class LiveSlideMenuPreviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as ViewBinding requires; bind casts the root to
   * LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupToggle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * anchorVideoView and localPreview are TXCloudVideoView, the view the Tencent RTMP SDK renders
   * video into.
   */
  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final LinearLayout groupAnchorInfo;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorNickname;

  @NonNull
  public final FrameLayout groupMe;

  @NonNull
  public final FrameLayout groupLocalPreview;

  @NonNull
  public final TXCloudVideoView localPreview;

  @NonNull
  public final LinearLayout groupLocalInfo;

  @NonNull
  public final ImageView ivAnchorMe;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivMeMic;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView groupToChat;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private LiveSlideMenuPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout groupToggle, @NonNull ImageView ivArrow, @NonNull TXCloudVideoView anchorVideoView, @NonNull LinearLayout groupAnchorInfo, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorNickname, @NonNull FrameLayout groupMe, @NonNull FrameLayout groupLocalPreview, @NonNull TXCloudVideoView localPreview, @NonNull LinearLayout groupLocalInfo, @NonNull ImageView ivAnchorMe, @NonNull TextView tvNickname, @NonNull ImageView ivMeMic, @NonNull TextView tvJoin, @NonNull TextView groupToChat) {
    this.rootView = rootView;
    this.groupToggle = groupToggle;
    this.ivArrow = ivArrow;
    this.anchorVideoView = anchorVideoView;
    this.groupAnchorInfo = groupAnchorInfo;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorNickname = tvAnchorNickname;
    this.groupMe = groupMe;
    this.groupLocalPreview = groupLocalPreview;
    this.localPreview = localPreview;
    this.groupLocalInfo = groupLocalInfo;
    this.ivAnchorMe = ivAnchorMe;
    this.tvNickname = tvNickname;
    this.ivMeMic = ivMeMic;
    this.tvJoin = tvJoin;
    this.groupToChat = groupToChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static LiveSlideMenuPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSlideMenuPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the addView below
    // does any attaching, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.live_slide_menu_preview, parent, false);
    // With attachToParent true, parent must be non-null; inflate(inflater, null, true) inflates
    // and then throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSlideMenuPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A labeled block: a null lookup breaks out, skips the constructor and falls through to the
    // throw. Lookups run in field order. If both group_me and tv_join are absent, the error names
    // group_me, the first one reached.
    missingId: {
      id = R.id.group_toggle;
      FrameLayout groupToggle = rootView.findViewById(id);
      if (groupToggle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.anchor_video_view;
      TXCloudVideoView anchorVideoView = rootView.findViewById(id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.group_anchor_info;
      LinearLayout groupAnchorInfo = rootView.findViewById(id);
      if (groupAnchorInfo == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = rootView.findViewById(id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nickname;
      TextView tvAnchorNickname = rootView.findViewById(id);
      if (tvAnchorNickname == null) {
        break missingId;
      }

      id = R.id.group_me;
      FrameLayout groupMe = rootView.findViewById(id);
      if (groupMe == null) {
        break missingId;
      }

      id = R.id.group_local_preview;
      FrameLayout groupLocalPreview = rootView.findViewById(id);
      if (groupLocalPreview == null) {
        break missingId;
      }

      id = R.id.local_preview;
      TXCloudVideoView localPreview = rootView.findViewById(id);
      if (localPreview == null) {
        break missingId;
      }

      id = R.id.group_local_info;
      LinearLayout groupLocalInfo = rootView.findViewById(id);
      if (groupLocalInfo == null) {
        break missingId;
      }

      id = R.id.iv_anchor_me;
      ImageView ivAnchorMe = rootView.findViewById(id);
      if (ivAnchorMe == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.iv_me_mic;
      ImageView ivMeMic = rootView.findViewById(id);
      if (ivMeMic == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.group_to_chat;
      TextView groupToChat = rootView.findViewById(id);
      if (groupToChat == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new LiveSlideMenuPreviewBinding((LinearLayout) rootView, groupToggle, ivArrow, anchorVideoView, groupAnchorInfo, ivAnchorAvatar, tvAnchorNickname, groupMe, groupLocalPreview, localPreview, groupLocalInfo, ivAnchorMe, tvNickname, ivMeMic, tvJoin, groupToChat);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here, when bind runs, rather than later on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
