/*
 * Wraps the activity_video_call root and nothing else. bind does no child lookup, so it never
 * throws the missing-view exception; it only casts the root to FrameLayout. inflate produces that
 * root from the layout and passes it to bind.
 */
package com.fentetia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentetia.xbx.R;

/**
 * Holds the root of the activity_video_call layout, whose video_container (video views) and fragment_container
 * (call pages on top) are reached by id.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityVideoCallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // No children are checked here. A missing child shows up only later, when code looks it up by
    // id.
    return new ActivityVideoCallBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
