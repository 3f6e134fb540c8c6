package com.lorvevel.heyni.avchat;

import android.app.Activity;

import android.content.Intent;

import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.event.HangupEvent;
import com.lorvevel.heyni.main.teacher.call.CallEndData;
import com.lorvevel.heyni.main.teacher.call.CallStartData;
import com.lorvevel.heyni.main.teacher.call.VideoChatFinishActivity;
import com.lorvevel.heyni.main.videocall.chatkit.constant.AVChatExtras;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry to audio/video calls. The NetEase call service is not available, so a call opens the
 * stand-in screen AVChatActivity.
 */
public class AVChatKit {

    static final String EXTRA_DISPLAY_NAME = "displayName";

    /**
     * Calls account, shown as displayName, and tells the server that the call for orderId started;
     * when the call screen posts its HangupEvent, the call is ended (finishCall). callType (an
     * AVChatType value) and source (1: started by this user) would go to the call service; the
     * stand-in screen has no use for them.
     */
    public static void outgoingCall(Activity context, String account, String displayName, int callType, int source, String orderId) {
        Intent intent = new Intent(context, AVChatActivity.class)
                .putExtra(AVChatExtras.EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
        context.startActivity(intent);
        EventBus.getDefault().register(new CallEnd(context, orderId));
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
     * place of the screen that made the call; the user info (balance) is reloaded.
     */
    private static void finishCall(final Activity caller, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpData.getInstance().getCallEnd(map, new BaseObserver<CallEndData>(caller) {
            @Override
            public void onSuccess(CallEndData data) {
                EventBus.getDefault().post(new UserBean());
                VideoChatFinishActivity.startSelf(caller, data);
            }
        });
    }

    /**
     * Waits for the hang-up of one call, then ends it.
     */
    public static class CallEnd {
        private final Activity caller;
        private final String orderId;

        CallEnd(Activity caller, String orderId) {
            this.caller = caller;
            this.orderId = orderId;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onHangupEvent(HangupEvent event) {
            EventBus.getDefault().unregister(this);
            finishCall(caller, orderId);
        }
    }
}
