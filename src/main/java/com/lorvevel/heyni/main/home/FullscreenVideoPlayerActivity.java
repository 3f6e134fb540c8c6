/*
 * Plays one video full screen. onCreate reads the video id and starting mute state from the
 * intent, binds the views and fetches the video's details. When the details arrive,
 * setFullScreenVideoPlayerView fills the likes and title and wires the exit, like, share and mute
 * buttons. It builds the player only if the activity is already resumed; otherwise onResume builds
 * it. Every onPause releases the player, and a later onResume builds a new one from the stored
 * details. Exit and back both return the video id and the current like count as the result.
 */
package com.lorvevel.heyni.main.home;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.app.ShareCompat;
import android.media.MediaCodec;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

public class FullscreenVideoPlayerActivity extends BaseActivity {
    SimpleExoPlayer videoPlayer;
    PlayerView fullScreenVideoPlayerView;
    ImageView muteButton, exitFullscreen, shareButton;
    LinearLayout likeButton;
    TextView numLikesTextView, videoTitle;
    ProgressBar progressBar;
    View titleBar;
    /**
     * The player's last non-zero volume, captured in loadPlayer so that unmuting can restore it;
     * it stays 0 until such a volume is seen.
     */
    float  currentVolume; //to store max volume when it was not muted
    private final String TAG = "789456";
    /**
     * Read from the "mutestate" extra, default true, and applied each time loadPlayer builds a
     * player; the mute button changes only the player's volume, never this flag.
     */
    boolean isMuted = true; //to store values of who the video was muted, to use when reloading the video
    String videoId, shareUrl, title; int numLikes;
    String url;
    HomeData.VideoData videoInfo;


    /**
     * 1024 * 1024 * 5 = 5,242,880 bytes, passed to CacheDataSourceFactory together with the shared
     * VideoCache.
     */
    private final long MAX_FILE_SIZE = 1024 * 1024 * 5; //for cache

    @Override
    public void initIntent() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must stay before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen_video_player);

        Intent intent = getIntent();
        videoId = intent.getStringExtra("vid");
        isMuted = intent.getBooleanExtra("mutestate", true);
        numLikesTextView = findViewById(R.id.full_screen_num_likes);
        exitFullscreen = findViewById(R.id.exit_fullscreen);
        videoTitle = findViewById(R.id.video_title);
        muteButton = findViewById(R.id.video_mute_button);
        likeButton = findViewById(R.id.like_button);
        shareButton = findViewById(R.id.full_screen_share);
        progressBar = findViewById(R.id.full_screen_progress_bar);
        titleBar = findViewById(R.id.video_title_bar);

        // The player is not built here, because loadPlayer needs video_url from the response.
        getVideoData();
    }

    private void getVideoData() {
        HttpData.getInstance().getVideoById(videoId, new BaseObserver<HomeData.VideoData>(context) {
            @Override
            public void onSuccess(HomeData.VideoData videoData) {
                // Kept so onResume can rebuild the player after a pause; while this is null,
                // onResume does nothing.
                videoInfo = videoData;
                setFullScreenVideoPlayerView();
            }
        });
    }

    private void setFullScreenVideoPlayerView() {

        // Copied into fields so the result intent and the share action can use them; the like
        // button later raises numLikes locally.
        numLikes = videoInfo.like_num;
        shareUrl = videoInfo.share_url;
        title = videoInfo.title;
        url = videoInfo.video_url;

        numLikesTextView.setText(String.valueOf(numLikes));
        videoTitle.setText(title);

        //back to vertical mode when exit is clicked
        exitFullscreen.setOnClickListener(v -> {
           // Gives the same result as onBackPressed, including likes added on this screen, so the
           // caller can update its own count.
           Intent result = new Intent();
            result.putExtra("vid", videoId);
            result.putExtra("likes", numLikes);
            setResult(RESULT_OK,result);
            finish();
       });

        //player setup; data that comes while paused waits for onResume
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) loadPlayer();


        // Sends a rating with flags (true, false). A true reply adds one to the shown count
        // without refetching, and a false reply shows the already-liked message.
        likeButton.setOnClickListener(v -> HttpData.getInstance().putVideoRating(videoId, 0, true, false, new BaseObserver<Boolean>(getApplicationContext()) {
            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    numLikes = numLikes + 1;
                    numLikesTextView.setText(String.valueOf(numLikes));
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.already_liked), Toast.LENGTH_LONG).show();
                }
            }
        }));

        shareButton.setOnClickListener(v -> {

            // The shared text is shareUrl appended to a fixed base address.
            String urlToShare = "https://api.app.example/" + shareUrl;

            String mimeType = "text/plain";
            Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setChooserTitle("Share Video")
                    .setType(mimeType)
                    .setSubject(getString(R.string.video_share_subject))
                    .setText(urlToShare)
                    .getIntent();
            // Starts the chooser only when some app can handle the intent, which avoids an
            // ActivityNotFoundException.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        });

        // The spinner stays up until the player reports STATE_READY.
        progressBar.setVisibility(View.VISIBLE);

        muteButton.setOnClickListener(v -> {

            // Null until loadPlayer runs, so taps before the player exists do nothing.
            if (videoPlayer != null) {
                // Toggles between 0 and currentVolume. For example, 1.0 becomes 0, and 0 becomes
                // currentVolume; the icon is then chosen from the new volume.
                videoPlayer.setVolume(videoPlayer.getVolume() > 0? 0: currentVolume);
                muteButton.setImageResource(videoPlayer.getVolume() > 0? R.drawable.ic_unmute : R.drawable.ic_mute_video);
            }
        });
    }

    void loadPlayer(){
        /*player view*/
        fullScreenVideoPlayerView = findViewById(R.id.full_screen_player_view);

        /*Create a video player instance*/
        videoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        fullScreenVideoPlayerView.setPlayer(videoPlayer);

        /*Caching factory for dataSource*/
        DataSource.Factory cacheDataSourceFactory = new CacheDataSourceFactory(
                context, MAX_FILE_SIZE, VideoCache.getInstance());

        // Routes the video bytes through the caching data source, and with it through VideoCache.
        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(cacheDataSourceFactory);
        Uri videoUri = Uri.parse(url);

        //Extractor media source has a method to create a MediaSource from a uri,
        MediaSource videoSource = mediaSourceFactory.createMediaSource(videoUri);

        // prepare starts loading, and with playWhenReady true, playback begins as soon as enough
        // is buffered.
        videoPlayer.prepare(videoSource);
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Only a non-zero volume is remembered, so a player that starts silent does not overwrite
        // the volume to restore.
        if(videoPlayer.getVolume() > 0){
            currentVolume = videoPlayer.getVolume();
        }
        // If isMuted is true, the volume is forced to 0 and the icon becomes ic_mute_video;
        // otherwise it is set to currentVolume and shows ic_unmute when that is above 0.
        videoPlayer.setVolume(isMuted? 0: currentVolume);
        muteButton.setImageResource(videoPlayer.getVolume() > 0? R.drawable.ic_unmute : R.drawable.ic_mute_video);

        videoPlayer.addListener(new Player.EventListener(){

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        progressBar.setVisibility(View.GONE);
                        break;
                    case Player.STATE_ENDED:
                        // Every time playback ends, this sends a rating with flags (false, true)
                        // and ignores the reply.
                        HttpData.getInstance().putVideoRating(videoId, 0, false, true, new BaseObserver<Boolean>(getApplicationContext()) {
                            @Override
                            public void onSuccess(Boolean bool) {
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        // Showing the controller shows the exit button and title bar; hiding it hides them too,
        // but only while the title bar is visible.
        fullScreenVideoPlayerView.setControllerVisibilityListener(visibility -> {
            if (visibility== View.VISIBLE){
                displayViews();
            }
            else if(titleBar.getVisibility()==View.VISIBLE) {
                // Even with a delay of 0, the runnable is posted to the handler, so the views hide
                // on a later pass of the main loop rather than inline.
                hideViews(0);
            }
        });
    }

    private void displayViews() {
        exitFullscreen.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoInfo is null until the fetch succeeds, and in that case
        // setFullScreenVideoPlayerView builds the player itself.
        if(videoInfo != null) {
            loadPlayer();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        if (videoPlayer != null) {
            // The field still points at the released player until onResume assigns a fresh one.
            videoPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation under TAG.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG, "orientation: Landscape");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i(TAG, "orientation: Portrait");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives the id and
        // like count.
        Intent result = new Intent();
        result.putExtra("vid", videoId);
        result.putExtra("likes", numLikes);
        setResult(RESULT_OK,result);
        super.onBackPressed();
    }

    /**
     * Posted by hideViews; it also hides the playback controller if that is still showing.
     */
    private final Runnable hideViewRunnable = new Runnable() {
        @Override
        public void run() {
            exitFullscreen.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            if (fullScreenVideoPlayerView.isControllerVisible()) {
                fullScreenVideoPlayerView.hideController();
            }
        }
    };

    /**
     * Created with the activity on the main thread, so hideViewRunnable runs on the main thread.
     */
    Handler  handler =  new Handler();

    private void hideViews(int delayMillis) {

        //Schedules runnable after a specific delay (in milliseconds)
        handler.postDelayed(hideViewRunnable, delayMillis);
    }
}
