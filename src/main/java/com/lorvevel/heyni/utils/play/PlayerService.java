/*
 * Runs while playback is wanted, owning the Notifier notification and turning that notification's
 * play/pause broadcast into calls on the AudioPlayer singleton. startPlayerService starts it
 * through the application context. onCreate initialises the notifier, sets the static running flag
 * and registers the receiver, and onDestroy undoes each of these before calling the superclass.
 */
package com.lorvevel.heyni.utils.play;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.notification.Notifier;

/**
 * Keeps audio playback in the foreground with the Notifier notification, and carries out that
 * notification's play/pause button.
 */
public class PlayerService extends Service {

    /**
     * The broadcast of the notification's play/pause button (Notifier).
     */
    private static final String STATUS_BAR_ACTIONS = "com.lorvevel.heyni.STATUS_BAR_ACTIONS";

    /**
     * True from onCreate until onDestroy; it is package-visible so other classes in this package
     * can tell whether the service exists.
     */
    static boolean running;

    private final BroadcastReceiver statusBarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "play_pause" extra is acted on; any other value is ignored. The toggle
            // tests for STARTED alone, so PAUSED, STOPPED, COMPLETED, IDLE and INITIALIZED all
            // lead to resume().
            if ("play_pause".equals(intent.getStringExtra("extra"))) {
                AudioPlayer player = AudioPlayer.getInstance();
                if (player.getStatus() == ManagedMediaPlayer.Status.STARTED) {
                    player.pause();
                } else {
                    player.resume();
                }
            }
        }
    };

    /**
     * The application context means callers need no Context of their own. Starting a service that
     * is already running does not call onCreate again.
     */
    public static void startPlayerService() {
        Context context = GApplication.getInstance();
        context.startService(new Intent(context, PlayerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notifier.get().init(this);
        running = true;
        registerReceiver(statusBarReceiver, new IntentFilter(STATUS_BAR_ACTIONS));
        // Playback may already have started before the service came up.
        if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            AudioPlayer.getInstance().updateNotification();
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        // Pairs with the registerReceiver in onCreate; both must stay together.
        unregisterReceiver(statusBarReceiver);
        Notifier.get().cancelAll();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it is only ever started.
        return null;
    }
}
