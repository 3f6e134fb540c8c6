package com.lorvevel.heyni.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.SplashActivity;
import com.lorvevel.heyni.entity.PushTypeData;

/**
 * Status-bar notifications for push messages that arrive while the app is in the background.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "com.lorvevel.heyni.push";

    /**
     * Shows the push's content under title. Tapping it opens SplashActivity, which loads the user
     * and hands the push (extra "pushTypeData") on to MainActivity. notifyId also keys the
     * PendingIntent, so each notification keeps its own push.
     */
    public static void setNotification(Context context, String title, PushTypeData data, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("pushTypeData", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(notifyId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(data.getContent())
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .build());
    }
}
