/*
 * Connects VideoPlayActivity's videoView field to the video_view view of its window and clears it
 * again on unbind. The binding holds the activity until unbind runs, and unbind may run only once.
 */
package com.lorvevel.heyni.main.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

/**
 * Binds the activity's video view. The lookup is required, so aty_video_play must contain
 * video_view.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The decor view is the window's root, so the lookup searches the whole content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind throws at the null check instead of
    // binding nothing silently.
    this.target = null;

    target.videoView = null;
  }
}
