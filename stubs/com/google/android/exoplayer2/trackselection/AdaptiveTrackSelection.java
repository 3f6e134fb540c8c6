// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) trackselection.AdaptiveTrackSelection: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory {
    }
}
