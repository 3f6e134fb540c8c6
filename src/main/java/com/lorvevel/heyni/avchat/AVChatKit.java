package com.lorvevel.heyni.avchat;

import android.content.Context;
import android.content.Intent;

import com.lorvevel.heyni.main.videocall.chatkit.constant.AVChatExtras;

/**
 * Entry to audio/video calls. The NetEase call service is not available, so a call opens the
 * stand-in screen AVChatActivity.
 */
public class AVChatKit {

    static final String EXTRA_DISPLAY_NAME = "displayName";

    /**
     * Calls account, shown as displayName. callType (an AVChatType value), source (1: started by
     * this user) and orderId would go to the call service; the stand-in screen has no use for them.
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source, String orderId) {
        Intent intent = new Intent(context, AVChatActivity.class)
                .putExtra(AVChatExtras.EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
        context.startActivity(intent);
    }
}
