package com.lorvevel.heyni.utils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lorvevel.heyni.application.GApplication;

/**
 * The local caching proxy for article audio, so audio already heard is not downloaded again.
 */
public class HttpProxyCacheUtil {

    private static HttpProxyCacheServer audioProxy;

    public static HttpProxyCacheServer getAudioProxy() {
        if (audioProxy == null) {
            audioProxy = new HttpProxyCacheServer(GApplication.getInstance());
        }
        return audioProxy;
    }
}
