// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) upstream.DataSource and its Factory: the stand-in player reads
// no data, so both are bare types.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
