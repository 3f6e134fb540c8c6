package com.lorvevel.heyni.nim;

import com.lorvevel.heyni.main.message.RecentContactActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM session values held in memory: the logged-in account and the default status-bar
 * notification settings.
 */
public class DemoCache {

    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * The default settings, used until the user has saved their own in UserPreferences.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
            notificationConfig.notificationEntrance = RecentContactActivity.class;
        }
        return notificationConfig;
    }
}
