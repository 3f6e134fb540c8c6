/*
 * Lazily creates one shared ExoPlayer SimpleCache in a "media" folder under the app cache
 * directory. Once the cache grows past the size limit, the least recently used content is evicted
 * first.
 */
package com.lorvevel.heyni.main.home;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.lorvevel.heyni.application.GApplication;

import java.io.File;

public class VideoCache {
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes, the evictor's limit.
     */
    private  static  long MAX_CACHE_SIZE = 1024 * 1024 * 50;
    private  static SimpleCache simpleCache;
    public static SimpleCache getInstance(){
        if (simpleCache==null){
            LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor =
                    new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);
            simpleCache = new SimpleCache(new File(GApplication.getInstance().getApplicationContext().getCacheDir(),"media"),leastRecentlyUsedCacheEvictor);
        }
        return simpleCache;
    }

    private VideoCache(){

    }
}
