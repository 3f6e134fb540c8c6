// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) upstream.cache.LeastRecentlyUsedCacheEvictor.
package com.google.android.exoplayer2.upstream.cache;

public class LeastRecentlyUsedCacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
