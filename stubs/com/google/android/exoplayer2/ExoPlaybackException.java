// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) ExoPlaybackException: the error reported to Player.EventListener.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public final int type;

    ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
