// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) upstream.DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Ignores its arguments and creates no data sources.
 */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
