/*
 * Names a video cache file after the last segment of the URL path, so different URLs ending in the
 * same segment share one file; a URL with no path segments is used whole.
 */
package com.lorvevel.heyni.utils;

import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.util.List;

public class CacheFileNameGenerator implements FileNameGenerator {

    private static final String TAG = "CacheFileNameGenerator";

    @Override
    public String generate(String url) {
        List<String> pathSegments = Uri.parse(url).getPathSegments();
        String filename = (pathSegments != null && pathSegments.size() > 0) ? pathSegments.get(pathSegments.size() - 1) : url;
        Log.d(TAG, "generate return " + filename);
        return filename;
    }
}
