// Stand-in for the NetEase IM SDK entry point (com.netease.nimlib.sdk.NIMClient): in-memory login state, nothing is sent;
// an arriving message raises a status-bar notification that opens the configured entrance.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class NIMClient {

    private static boolean notificationToggle;
    private static StatusBarNotificationConfig statusBarConfig;
    private static LoginInfo loginInfo;
    private static MsgAttachmentParser attachmentParser;
    private static final MsgService MSG = parser -> attachmentParser = parser;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            // Answers on the main looper: the backend's account and token are accepted, an empty one is refused (302).
            return callback -> new Handler(Looper.getMainLooper()).post(() -> {
                if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    callback.onFailed(302);
                } else {
                    loginInfo = info;
                    callback.onSuccess(info);
                }
            });
        }

        @Override
        public void logout() {
            loginInfo = null;
        }
    };

    public static <T> T getService(Class<T> clazz) {
        return clazz == AuthService.class ? clazz.cast(AUTH) : clazz == MsgService.class ? clazz.cast(MSG) : null;
    }

    /** What the SDK does with an arriving custom message's attachment JSON: hands it to the registered parser. */
    public static MsgAttachment parseAttachment(String json) {
        return attachmentParser.parse(json);
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    /** What the SDK does for an arriving message while notifications are on: a notification whose tap opens the entrance. */
    public static void notifyMessage(Context context, String from, String content) {
        if (!notificationToggle || statusBarConfig == null || statusBarConfig.notificationEntrance == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("nim_message");
        }
        Intent intent = new Intent(context, statusBarConfig.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.notify(from.hashCode(), builder.setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(from)
                .setContentText(content).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
