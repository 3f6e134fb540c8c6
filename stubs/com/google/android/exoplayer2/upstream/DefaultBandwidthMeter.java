// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) DefaultBandwidthMeter: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
