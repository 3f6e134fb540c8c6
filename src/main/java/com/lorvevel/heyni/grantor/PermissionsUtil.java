package com.lorvevel.heyni.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Runtime permissions. A request runs in PermissionActivity, which reports the outcome to the
 * PermissionListener: permissionGranted with all permissions, or permissionDenied with the
 * refused ones.
 */
public class PermissionsUtil {

    /**
     * Listeners of running requests, by the key their PermissionActivity carries.
     */
    static final HashMap<String, PermissionListener> listeners = new HashMap<>();

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests without a tip on refusal.
     */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        requestPermission(context, listener, permissions, false, null);
    }

    /**
     * With showTip, a refusal first shows tip, whose ensure button opens the app's settings page;
     * the permissions are checked again on return from it.
     */
    public static void requestPermission(Context context, PermissionListener listener, String[] permissions, boolean showTip, TipInfo tip) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        String key = String.valueOf(System.nanoTime());
        listeners.put(key, listener);
        Intent intent = new Intent(context, PermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_KEY, key)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, permissions)
                .putExtra(PermissionActivity.EXTRA_TIP, showTip ? tip : null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class TipInfo implements Serializable {
        String title;
        String content;
        String cancel;
        String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }
}
