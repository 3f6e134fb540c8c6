package com.lorvevel.heyni.avchat;

import android.app.Activity;

import android.content.Context;
import android.content.Intent;

import com.lorvevel.heyni.main.teacher.call.CallEndData;
import com.lorvevel.heyni.main.teacher.call.CallStartData;
import com.lorvevel.heyni.main.teacher.call.VideoChatFinishActivity;
import com.lorvevel.heyni.main.videocall.chatkit.constant.AVChatExtras;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry to audio/video calls. The NetEase call service is not available, so a call opens the
 * stand-in screen AVChatActivity.
 */
public class AVChatKit {

    static final String EXTRA_DISPLAY_NAME = "displayName";

    /**
     * Calls account, shown as displayName, and tells the server that the call for orderId started.
     * callType (an AVChatType value) and source (1: started by this user) would go to the call
     * service; the stand-in screen has no use for them.
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source, String orderId) {
        Intent intent = new Intent(context, AVChatActivity.class)
                .putExtra(AVChatExtras.EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
        context.startActivity(intent);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpData.getInstance().getCallStart(map, new BaseObserver<CallStartData>(context, false) {
            @Override
            public void onSuccess(CallStartData data) {
            }
        });
    }

    /**
     * Ends the call for orderId on the server and opens the lesson summary (time, fee, labels) in
     * place of the screen that made the call.
     */
    public static void finishCall(final Activity caller, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpData.getInstance().getCallEnd(map, new BaseObserver<CallEndData>(caller) {
            @Override
            public void onSuccess(CallEndData data) {
                VideoChatFinishActivity.startSelf(caller, data);
            }
        });
    }
}
