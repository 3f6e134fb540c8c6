package com.lorvevel.heyni.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtils {

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
