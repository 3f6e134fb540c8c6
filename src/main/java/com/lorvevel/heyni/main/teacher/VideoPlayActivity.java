/*
 * Plays one video in a VideoView from an address passed in through start as the "url" extra.
 * setListener installs the prepare, completion and touch listeners, attaches a media controller
 * and then chooses how to load the address. When playback reaches the end, a toast is shown and
 * the activity finishes. onPause pauses the player and onStop stops it.
 */
package com.lorvevel.heyni.main.teacher;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    private String url;//跳转播放视频url

    @BindView(R.id.video_view)
    VideoView videoView;


    /**
     * Callers open the player through this method, and the "url" key must match the one read in
     * setListener.
     */
    public static void start(Context mContext, String url){
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_video_play);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // hideLoading runs from onPrepared, so the indicator stays up until the player is
        // prepared, or goes at once when the address cannot be played.
        showLoading(0);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                hideLoading();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                showToast(getString(R.string.play_commpleted));
                // The video is not restarted, and the screen closes as soon as playback reaches
                // the end.
                finish();
            }
        });

        final MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        // The controller keeps the screen awake while it is visible.
        controller.setKeepScreenOn(true);
        // Places the video surface above the window so it is not hidden behind the activity's own
        // views.
        videoView.setZOrderOnTop(true);
        videoView.setMediaController(controller);
        // Each press toggles the controller; returning true keeps the view's own touch handling
        // from toggling it back.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Non-down events are consumed as well, so a single tap, which also sends
                // ACTION_UP, toggles the controller only once.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if(controller.isShowing()) {
                    controller.hide();
                }else{
                    controller.show();
                }
                return true;
            }
        });

        videoView.start();
        videoView.requestFocus();
        String url = getIntent().getStringExtra("url");
        // Any address beginning with "http", including https, is streamed as a URI; for example, a
        // remote mp4 link is handled here and never reaches the next branch.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            videoView.setVideoURI(uri);
        }
        else if (url != null && url.endsWith(".mp4")) {
            videoView.setVideoPath(url);
        }
        else {
            // Any other value, including a missing extra, hides the indicator here, because
            // onPrepared will never run.
            hideLoading();
            showSnackbar(getString(R.string.video_address_error), videoView);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.canPause()) {
            videoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            // stopPlayback releases the underlying media player, so once the activity has stopped,
            // playback cannot be resumed from this view.
            videoView.stopPlayback();
            videoView.destroyDrawingCache();
        }
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }




}
