// Stand-in for the NetEase IM SDK status-bar notification settings (com.netease.nimlib.sdk.StatusBarNotificationConfig).
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {

    /** The screen a tap on a message notification opens; transient, since the app saves the rest as JSON. */
    public transient Class<? extends Activity> notificationEntrance;
}
