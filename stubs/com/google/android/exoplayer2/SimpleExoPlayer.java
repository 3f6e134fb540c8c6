// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) SimpleExoPlayer. No media is decoded: it keeps playWhenReady, volume and the prepared
// source, and reports the states a real player goes through (prepare: BUFFERING, then READY, posted on the main looper).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player, Player.VideoComponent {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;
    private int videoScalingMode;
    /** Bumped by prepare and release, so state reports posted for an earlier source are dropped. */
    private int generation;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        final int g = ++generation;
        playbackState = STATE_BUFFERING;
        handler.post(() -> report(g, STATE_BUFFERING));
        handler.post(() -> report(g, STATE_READY));
    }

    private void report(int g, int state) {
        if (g != generation) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public VideoComponent getVideoComponent() {
        return this;
    }

    /** Drops the source and the listeners; the player is not used afterwards. */
    public void release() {
        generation++;
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }
}
