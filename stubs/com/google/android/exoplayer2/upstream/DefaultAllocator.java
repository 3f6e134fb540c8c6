// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) upstream.DefaultAllocator: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
