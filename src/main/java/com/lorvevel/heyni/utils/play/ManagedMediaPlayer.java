package com.lorvevel.heyni.utils.play;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A MediaPlayer that remembers which state it is in, so screens can ask whether audio is playing
 * or paused without touching the player.
 */
public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED
    }

    private Status status = Status.IDLE;
    private OnCompletionListener onCompletionListener;

    public ManagedMediaPlayer() {
        super.setOnCompletionListener(this);
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public void reset() {
        super.reset();
        status = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        status = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        status = Status.STARTED;
    }

    @Override
    public void pause() {
        super.pause();
        status = Status.PAUSED;
    }

    @Override
    public void stop() {
        super.stop();
        status = Status.STOPPED;
    }

    /**
     * The listener is called after the status has become COMPLETED.
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        status = Status.COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }
}
