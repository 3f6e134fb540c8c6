package com.lorvevel.heyni.nim.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.nim.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's IM notification settings kept in SharedPreferences.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";

    /**
     * Whether IM messages raise status-bar notifications; on until turned off.
     */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * Null until setStatusConfig has saved one. The notification entrance is not saved: the
     * default's is put back.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_CONFIG, null);
        if (json == null) {
            return null;
        }
        StatusBarNotificationConfig config = new Gson().fromJson(json, StatusBarNotificationConfig.class);
        config.notificationEntrance = DemoCache.getNotificationConfig().notificationEntrance;
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return GApplication.getInstance().getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
