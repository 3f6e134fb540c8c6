// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) TrackGroupArray: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
