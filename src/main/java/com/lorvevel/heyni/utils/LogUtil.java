/*
 * Thin helpers over android.util.Log; e passes a null message on as the text "null" through
 * String.valueOf.
 */
package com.lorvevel.heyni.utils;

import android.util.Log;

/**
 * Logging helpers.
 */
public class LogUtil {

    public static String makeLogTag(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
