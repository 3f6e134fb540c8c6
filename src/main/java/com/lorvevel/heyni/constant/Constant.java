package com.lorvevel.heyni.constant;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class Constant {
    /**
     * Folder on external storage that UpdateService downloads the new APK into.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "heyni";
}
