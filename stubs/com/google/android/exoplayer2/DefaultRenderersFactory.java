// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) DefaultRenderersFactory: empty, as the stand-in player decodes no media.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
