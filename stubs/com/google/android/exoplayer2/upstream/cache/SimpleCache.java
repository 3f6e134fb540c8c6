// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) upstream.cache.SimpleCache: the stand-in player reads no data,
// so nothing is cached.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class SimpleCache {
    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
    }
}
