/*
 * Receives push SDK callbacks. Each transmitted message is acknowledged and logged, then parsed as
 * PushTypeData. By its type code it becomes a system notification, an EventBus event or a
 * broadcast, depending on whether the app is in the foreground. The client id is saved to
 * preferences, and command results for tag setting and feedback are decoded and logged.
 */
package com.lorvevel.heyni.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.utils.GUtil;
import com.lorvevel.heyni.utils.JacksonUtil;
import com.lorvevel.heyni.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 */
public class GTPushIntentService extends GTIntentService {

    /**
     * Holds the text of every accepted payload, one per line; it is static, so it lasts for the
     * process and is never cleared here.
     */
    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
        // The receipt above is sent for every message before the payload or login check, so
        // skipped payloads are acknowledged too.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskId + "\nmessageid = " + messageId + "\npkg = " + pkgName + "\ncid = " + cid);

        // Payloads are handled only while an access token is stored; once the background exit
        // branch below clears it, later payloads fall to the else branch.
        if (payload != null && !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String payloadText = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + payloadText);
            payloadData.append(payloadText);
            payloadData.append("\n");

            PushTypeData pushData = JacksonUtil.getInstance().readValue(payloadText,PushTypeData.class);

            GApplication.getInstance().getSharedPreferencesUtil();

            // Type 1001 becomes a system notification when the app is in the background and an
            // EventBus event otherwise. The notification id is the current time truncated to int,
            // so notifications posted in different milliseconds usually get different ids and do
            // not replace each other.
            if (TextUtils.equals("1001",pushData.getType())) {
                if(!GUtil.isForeground(context)){//不在前台，弹通知
                    NotificationUtil.setNotification(context, "星启", pushData, (int)System.currentTimeMillis());
                }else {
                    EventBus.getDefault().post(pushData);
                }
            }

            // Type 1003 reaches only foreground subscribers; in the background it is dropped.
            if (TextUtils.equals("1003",pushData.getType())) {
                if(GUtil.isForeground(context))
                    EventBus.getDefault().post(pushData);
            }

            // Type 1000 is an exit: in the foreground a ZHISHENG_PUSH_EXIT broadcast carries the
            // content; in the background a notification is shown and the stored access token is
            // emptied, which also stops handling of later payloads.
            if (TextUtils.equals("1000",pushData.getType())) {
                if(GUtil.isForeground(context)){
                    //发广播
                    Intent intent=new Intent();
                    intent.setAction("ZHISHENG_PUSH_EXIT");
                    intent.putExtra("content",pushData.getContent());
                    sendBroadcast(intent);
                }else {
                    NotificationUtil.setNotification(context, "星启", pushData, (int)System.currentTimeMillis());
                    // 退出
                    SharedPreferencesUtil.getInstance(context).setAccessToken("");

                }
            }

        } else {
            Log.e("GTIntentService", "receiver payload = null");
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Saves the client id in the app's preferences each time the SDK reports it.
        SharedPreferencesUtil preferencesUtil = GApplication.getInstance().getSharedPreferencesUtil();
        preferencesUtil.setClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);

        // The action code decides the concrete message type, so each cast below matches the code
        // it is guarded by; other codes are only logged.
        int action = cmdMessage.getAction();

        // 10009: 设置标签结果, 10006: 第三方回执结果
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Maps the result code to a readable text and logs it; the code must be a decimal integer
     * string, since Integer.valueOf throws otherwise. Unlisted codes keep the default
     * unknown-error text.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";

        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登录成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";

            default:
                break;
        }

        Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the fields of a feedback receipt result.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {

        String appid = feedbackCmdMsg.getAppid();
        String taskId = feedbackCmdMsg.getTaskId();
        String actionId = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskId + "\nactionid = " + actionId + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
