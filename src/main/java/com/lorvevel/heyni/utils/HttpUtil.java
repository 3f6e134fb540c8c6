/*
 * Reports connectivity from the active network's NetworkInfo, found through ConnectivityManager,
 * either as a three-way state code or as a plain connected flag. Both public methods go through
 * getActiveNetwork. isConnected uses the application instance instead of a passed-in context.
 */
package com.lorvevel.heyni.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvevel.heyni.application.GApplication;

/**
 * Network state.
 */
public class HttpUtil {
    public static final int NETWORK_NONE = 1001;
    public static final int NETWORK_WIFI = 1002;
    public static final int NETWORK_MOBILE = 1003;

    /**
     * NETWORK_WIFI on Wi-Fi, NETWORK_MOBILE on any other connection, NETWORK_NONE when offline.
     */
    public static int getConnectionState(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that exists but is not yet connected counts as no network.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Every type other than Wi-Fi, e.g. Ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork(GApplication.getInstance());
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        // The application context is used for the service lookup, whatever context the caller
        // passed.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
