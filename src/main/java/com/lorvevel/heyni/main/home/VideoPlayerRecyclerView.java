/*
 * A RecyclerView that owns a single ExoPlayer and PlayerView and moves that view into the frame of
 * the first fully visible item whenever scrolling comes to rest. setView builds the player, its
 * view and the listeners. The scroll listener calls loadVideo, which reads the item's data from
 * the list given to setVideoDataList at the same position, prepares a cached media source and
 * wires the item's mute, play and fullscreen buttons. Player state changes swap that item's
 * thumbnail and loading bar for the video, and the end of playback sends a rating call through
 * HttpData. The fields describing the current item are written by loadVideo and read afterwards by
 * the listeners and removeView.
 */
package com.lorvevel.heyni.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

/**
 * RecyclerView的播放器
 */
public class VideoPlayerRecyclerView extends RecyclerView {

    private static String TAG = "HomePageVideo";

    /**
     * These point at views of the item that currently holds the player; loadVideo replaces them on
     * every successful run and they stay null before its first one.
     */
    private ImageView thumbnail, playButton, muteButton, pauseIcon;
    SimpleExoPlayer videoPlayer;
    /**
     * Item view that holds the player, compared against detached children so the player leaves a
     * recycled item.
     */
    View parent;
    Context context;
    /**
     * Last non-zero volume, restored when the mute button unmutes.
     */
    float currentVolume;
    /**
     * Indexed by the adapter positions the layout manager reports, so it must be set before the
     * first idle scroll and match the adapter's items.
     */
    private List<HomeData.VideoData> videoDataList;

    /**
     * Copied from the current item's VideoData in loadVideo; id goes into the rating call and the
     * fullscreen intent.
     */
    private String url, id, videoTitle, shareUrl;
    private int numLikes;

    /**
     * True while the player view sits in an item's frame; set by loadVideo and cleared by
     * removeView.
     */
    private boolean addedPlayer = false;

    /**
     * 1024*1024*5 = 5,242,880 bytes, passed as the second argument of CacheDataSourceFactory.
     */
    private final long MAX_FILE_SIZE = 1024*1024*5;
    ProgressBar loadingBar;
    PlayerView videoPlayerView;

    /**
     * Posted by hideViews two seconds after playback turns ready with play wanted; it then hides
     * the pause icon again.
     */
    private final Runnable hidePauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (pauseIcon != null && videoPlayer != null)
                pauseIcon.setVisibility(View.GONE);
        }
    };
    Handler handler = new Handler();

     /**
      * Every constructor ends in setView, so the player and listeners exist as soon as the view is
      * created.
      */
     public VideoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        setView(context);
    }

    public VideoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setView(context);
    }

    public VideoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView(context);
    }

    public void setView(Context context){
        this.context = context;
        //视频播放器
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        DefaultLoadControl loadControl = new DefaultLoadControl();

        videoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context), trackSelector, loadControl);

        // Inflated with no root, so the view has no parent until loadVideo adds it to a frame;
        // getRootView of a parentless view is the view itself.
        videoPlayerView = (PlayerView) LayoutInflater.from(context).inflate(R.layout.exoplayer_layout, null, false).getRootView();
        // With hide-on-touch off and a timeout of 0 the controller never hides on its own, so
        // hideController here keeps it hidden from the start.
        videoPlayerView.setControllerHideOnTouch(false);
        videoPlayerView.hideController();
        videoPlayerView.setBackgroundColor(Color.BLACK);

        videoPlayerView.setPlayer(videoPlayer);
        videoPlayerView.setControllerShowTimeoutMs(0);

        // Nothing starts on its own: loadVideo sets this again after each prepare, and the play
        // button sets it to true.
        videoPlayer.setPlayWhenReady(false);


        // A tap on the video only pauses it; playing starts from the item's play button.
        videoPlayerView.setOnClickListener(v -> {
            videoPlayer.setPlayWhenReady(false);
        });


        videoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // thumbnail is used without a null check; that holds because prepare is only
                // called from loadVideo after thumbnail is assigned.
                switch (playbackState){
                    case Player.STATE_BUFFERING:
                        thumbnail.setVisibility(View.VISIBLE);
                        if (loadingBar != null)
                            loadingBar.setVisibility(View.VISIBLE);
                        videoPlayerView.setVisibility(View.INVISIBLE);
                        Log.i(TAG, "play state buffering");
                        break;
                    case Player.STATE_ENDED:
                        Log.i(TAG, "play state ended");
                        // A finished video sends a rating update for the current id.
                        updateClicks();
                        break;
                    // Idle (after an error) reloads the first fully visible item only while play
                    // is wanted, e.g. play tapped; loadVideo clears that, so a failing source is
                    // not prepared again on its own.
                    case Player.STATE_IDLE:
                        Log.i(TAG, "play state idle");
                        if (playWhenReady) loadVideo();
                        break;
                    case Player.STATE_READY:
                        if (videoPlayer != null) {
                            thumbnail.setVisibility(View.GONE);
                            if (loadingBar != null)
                                loadingBar.setVisibility(View.GONE);
                            videoPlayerView.setVisibility(View.VISIBLE);

                            // Ready while playing shows the pause icon and schedules its hiding
                            // after 2000 ms; ready while paused hides it at once.
                            if (videoPlayer.getPlayWhenReady()) {
                                pauseIcon.setVisibility(View.VISIBLE);
                                hideViews();
                            } else
                                pauseIcon.setVisibility(View.GONE);

                            Log.i(TAG, "play state ready");
                        }
                        break;
                }

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });


        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reloading only when scrolling stops avoids preparing sources mid-fling; since
                // every idle state prepares again, an item that stays first fully visible restarts
                // from the beginning, paused.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (videoPlayer != null){
                        loadVideo();
                    } else setView(context);
                    Log.i(TAG, "Scroll state idle");
                }
            }
        });

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When the item holding the player is detached, the player view is taken out so
                // the recycled holder does not carry it.
                if (addedPlayer && parent != null) {
                    if (parent.equals(view))
                        removeView(videoPlayerView);
                }
            }
        });
    }

    public void updateClicks(){
        // The result is ignored; only the request for the current id matters.
        HttpData.getInstance().putVideoRating(id, 0, false, true, new BaseObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean o) { }

        });
    }


    public void setVideoDataList(List<HomeData.VideoData> videoDataList) {
        this.videoDataList = videoDataList;
    }

    /**
     * Attaches the shared player to the first fully visible item and prepares its URL.
     * Play-when-ready stays false until the item's play button is tapped.
     */
    public void loadVideo(){
        // The cast assumes a LinearLayoutManager and throws ClassCastException with any other
        // kind.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) getLayoutManager());

        if (videoPlayer == null)
            return;

        if (layoutManager == null)
            return;

        int firstCompleteVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();

        // A value below zero means no item is fully visible, for example one item taller than the
        // list, and nothing is loaded.
        if (firstCompleteVisiblePosition < 0)
            return;

        if (firstVisible > firstCompleteVisiblePosition)
            return;

        // getChildAt takes an index among attached children, not an adapter position; with
        // firstVisible 4 and the first complete item 5, the child is at index 1.
        View child = this.getChildAt(firstCompleteVisiblePosition - firstVisible);


        if (child == null)
            return;

        // The holder is found through the item view's tag, so the adapter has to store its
        // ViewHolder there.
        VideoPlayerViewAdapter.ViewHolder viewHolder = (VideoPlayerViewAdapter.ViewHolder) child.getTag();

        if (viewHolder == null)
            return;

        FrameLayout frameLayout = viewHolder.frameView;

        // A view can have only one parent and addView would throw otherwise; removeView also shows
        // the previous item's thumbnail, since thumbnail is reassigned only below.
        if (videoPlayerView.getParent() != null)
            removeView(videoPlayerView);

        frameLayout.addView(videoPlayerView);

        addedPlayer = true;
        parent = viewHolder.itemView;
        thumbnail = viewHolder.thumbnail;
        loadingBar = viewHolder.videoLoadingProgressBar;

         // Uses the same position as the child, so the list order must match the adapter.
         HomeData.VideoData videoData = videoDataList.get(firstCompleteVisiblePosition);

        id = videoData.id;
        url = videoData.video_url;
        numLikes = videoData.like_num;
        shareUrl = videoData.share_url;
        videoTitle = videoData.title;

        videoPlayerView.setPlayer(videoPlayer);

        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(context, MAX_FILE_SIZE,  VideoCache.getInstance());
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(url));

        videoPlayer.prepare(videoSource);
        videoPlayer.setPlayWhenReady(false);


        muteButton = viewHolder.muteVideo;
        pauseIcon = viewHolder.pauseIcon;

        // Muting stores the current volume first, so with volume 0.8 muting sets 0 and unmuting
        // restores 0.8; the flag lives on VideoData so reloading the item keeps it.
        muteButton.setOnClickListener(v -> {
            if (videoPlayer == null) return;

            if (videoPlayer.getVolume() > 0) {
                currentVolume = videoPlayer.getVolume();
                videoPlayer.setVolume(0);
                videoData.isMute = true;
                Log.i(TAG, "Volume off");
            } else {
                videoPlayer.setVolume(currentVolume);
                Log.i(TAG, "Volume on");
                videoData.isMute = false;
            }

            muteButton.setImageResource(videoPlayer.getVolume() > 0 ? R.drawable.ic_unmute : R.drawable.ic_mute_video);
        });

        // Only an audible volume is remembered, so coming from a muted item currentVolume keeps
        // the earlier value instead of 0.
        if (videoPlayer.getVolume() > 0)
            currentVolume = videoPlayer.getVolume();

        if (videoData.isMute)
            videoPlayer.setVolume(0);
        else videoPlayer.setVolume(currentVolume);

        // The icon follows the actual volume, not the flag.
        muteButton.setImageResource(videoPlayer.getVolume() > 0 ? R.drawable.ic_unmute : R.drawable.ic_mute_video);

        viewHolder.playButton.setOnClickListener(v -> videoPlayer.setPlayWhenReady(true));

        // Playback stops before the fullscreen screen opens so audio does not keep playing behind
        // it.
        viewHolder.fullscreenButton.setOnClickListener(v -> {
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
                startFullScreenVideoPlayer();
            }
        });
    }

    /**
     * The intent carries the video id and whether the volume is exactly 0; it is started through
     * the adapter's fragment so the result comes back there under HomeFragment.REQUEST_FULLSCREEN,
     * and nothing happens without an adapter.
     */
    public void startFullScreenVideoPlayer(){
        Intent intent = new Intent(context, FullscreenVideoPlayerActivity.class);
        intent.putExtra("vid", id);
        intent.putExtra("mutestate", videoPlayer.getVolume() == 0);
        VideoPlayerViewAdapter videoPlayerViewAdapter = (VideoPlayerViewAdapter) getAdapter();
        if (videoPlayerViewAdapter != null) {
            videoPlayerViewAdapter.fragment.startActivityForResult(intent, HomeFragment.REQUEST_FULLSCREEN);
        }
    }

    /**
     * Overload taking a PlayerView: it detaches the view from whatever parent holds it, clears
     * addedPlayer and shows the thumbnail of the item that held it; with no parent it changes
     * nothing.
     */
    public void removeView(PlayerView videoPlayerView) {
        ViewGroup parent = (ViewGroup) videoPlayerView.getParent();

        if (parent == null) return;

        int index = parent.indexOfChild(videoPlayerView);

        if (index >= 0) {
            parent.removeViewAt(index);
        }

        addedPlayer = false;
        thumbnail.setVisibility(View.VISIBLE);
    }

    /**
     * Each ready state while playing posts another delayed hide.
     */
    private void hideViews() {
        handler.postDelayed(hidePauseRunnable, 2000);
    }

    public void onPause(){

    }

    /**
     * Reloads the first fully visible item, paused, through loadVideo.
     */
    public void restartPlayer() {
        if (videoPlayerView != null)
            loadVideo();
    }

    /**
     * Releases the player and clears the item reference used by the detach listener; the
     * videoPlayer field keeps its reference.
     */
    public void releasePlayer(){
        if (videoPlayer != null)
            videoPlayer.release();
        parent = null;
    }
}
