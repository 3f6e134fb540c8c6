package com.lorvevel.heyni.main.home;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

/**
 * Data source factory of the video players: media is read through the shared VideoCache, with at
 * most maxFileSize bytes cached per file. The ExoPlayer stand-in's DataSource.Factory declares no
 * method, so this only holds what a cache-backed data source is built from.
 */
public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final long maxFileSize;
    private final SimpleCache simpleCache;

    public CacheDataSourceFactory(Context context, long maxFileSize, SimpleCache simpleCache) {
        this.context = context;
        this.maxFileSize = maxFileSize;
        this.simpleCache = simpleCache;
    }
}
