// Stand-in for the GeTui push SDK manager (com.igexin.sdk.PushManager): keeps the registered service classes; nothing is sent or received.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class pushServiceClass;
    private Class intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class pushService) {
        pushServiceClass = pushService;
    }

    public void registerPushIntentService(Context context, Class intentService) {
        intentServiceClass = intentService;
    }

    // No receipt can be delivered to any server, so this always reports failure.
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
