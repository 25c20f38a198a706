/*
 * Binds activity_live_course_room_play to a TXCloudVideoView, an exit button, a title and two
 * FrameLayout panels. inflate builds the tree and calls bind. bind resolves video_view, btn_exit,
 * tv_title, leftPanel and rightPanel in that sequence and throws NullPointerException with the
 * resource name of the first one absent. The binding is built only when all five exist and the
 * root is a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for activity_live_course_room_play: the teacher's video under a title bar with an exit button, and
 * the two panel containers (leftPanel: preview slide menu, rightPanel: chat menu).
 */
public final class ActivityLiveCourseRoomPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * leftPanel and rightPanel use camel-case ids, unlike the snake_case ids of the other views. The
   * layout must declare them exactly as R.id.leftPanel and R.id.rightPanel.
   */
  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  private ActivityLiveCourseRoomPlayBinding(@NonNull FrameLayout rootView, @NonNull TXCloudVideoView videoView, @NonNull ImageView btnExit, @NonNull TextView tvTitle, @NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCourseRoomPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseRoomPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is not attached until addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_course_room_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseRoomPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. A layout lacking tv_title
    // reports tv_title and skips both panel lookups.
    missingId: {
      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      FrameLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      FrameLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      return new ActivityLiveCourseRoomPlayBinding((FrameLayout) rootView, videoView, btnExit, tvTitle, leftPanel, rightPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
