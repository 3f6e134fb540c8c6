/*
 * Fills the thirteen view fields of a video item holder from its inflated layout, and clears them
 * again on unbind. The constructor runs once per holder with the item root as source. Unbind may
 * then be called once, after which the binding no longer references the holder and the holder no
 * longer references its views.
 */
package com.lorvevel.heyni.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class VideoPlayerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoPlayerViewAdapter.ViewHolder target;

  @UiThread
  public VideoPlayerViewAdapter$ViewHolder_ViewBinding(VideoPlayerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong class stops construction
    // with an exception naming the field, so layout changes must keep these ids and widget types.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.video_desc, "field 'videoDescription'", TextView.class);
    target.numLikes = Utils.findRequiredViewAsType(source, R.id.number_likes, "field 'numLikes'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'thumbnail'", ImageView.class);
    target.videoLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.video_loading_bar, "field 'videoLoadingProgressBar'", ProgressBar.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.thumbs_up, "field 'likeButton'", ImageView.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.button_full_screen, "field 'fullscreenButton'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.video_frame_content, "field 'frameView'", FrameLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageView.class);
    target.muteVideo = Utils.findRequiredViewAsType(source, R.id.video_mute_button, "field 'muteVideo'", ImageView.class);
    // The like group is looked up without a type check because its field is declared as a plain
    // View.
    target.likeGroup = Utils.findRequiredView(source, R.id.like_group, "field 'likeGroup'");
    target.pauseIcon = Utils.findRequiredViewAsType(source, R.id.pause_icon, "field 'pauseIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerViewAdapter.ViewHolder target = this.target;
    // A second unbind has no holder left to clear, so it is rejected with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.videoTitle = null;
    target.videoDescription = null;
    target.numLikes = null;
    target.thumbnail = null;
    target.videoLoadingProgressBar = null;
    target.likeButton = null;
    target.fullscreenButton = null;
    target.playButton = null;
    target.frameView = null;
    target.shareButton = null;
    target.muteVideo = null;
    target.likeGroup = null;
    target.pauseIcon = null;
  }
}
