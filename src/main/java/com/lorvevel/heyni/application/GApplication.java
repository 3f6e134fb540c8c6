package com.lorvevel.heyni.application;

import android.app.Application;

import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.nim.session.extension.CustomAttachParser;
import com.lorvevel.heyni.nim.session.extension.SystemMessageAttachment;
import com.lorvevel.heyni.nim.session.viewholder.MsgViewHolderSystemMessage;
import com.lorvevel.heyni.utils.LocalManageUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: process-wide access to the preferences and to the logged-in user, and SDK
 * set-up.
 */
public class GApplication extends Application {
    private static GApplication instance;

    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;
    private UserInfo userInfo;

    public static GApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        LocalManageUtil.setApplicationLanguage(this);
        // App key and channel come from the manifest meta-data UMENG_APPKEY / UMENG_CHANNEL.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // System messages arrive as custom attachments and show through their own view holder.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(SystemMessageAttachment.class, MsgViewHolderSystemMessage.class);
    }

    public SharedPreferencesUtil getSharedPreferencesUtil() {
        return sharedPreferencesUtil;
    }

    /**
     * The logged-in user, null before login or user info arrived.
     */
    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
