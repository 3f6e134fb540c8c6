// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) util.Log: writes to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
