/*
 * Reads app and device facts from Android system services: this app's version name, the
 * ANDROID_ID, the OS release and whether the app's process is in the foreground. The methods keep
 * no state and query the system on every call.
 */
package com.lorvevel.heyni.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * App and device information.
 */
public class GUtil {

    /**
     * versionName of this app, "" if it cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Android version of the device, e.g. "9".
     */
    public static String getDeviceVerCode() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Whether this app's process is in the foreground.
     */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both lead to false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package matches; a process such as
            // "pkg:remote" is not considered.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts, so a visible but lower-importance process
                // returns false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
