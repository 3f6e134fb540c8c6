package com.lorvevel.heyni.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The custom core service handed to GeTui's PushManager.initialize; the push SDK runs its
 * connection in this service's process.
 */
public class GTPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
