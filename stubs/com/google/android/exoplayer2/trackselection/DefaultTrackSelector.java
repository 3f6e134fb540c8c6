// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) trackselection.DefaultTrackSelector: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
