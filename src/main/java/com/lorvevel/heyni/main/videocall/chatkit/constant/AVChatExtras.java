/*
 * Defines the string keys for two activity launch extras: an account and a from-notification
 * marker.
 */
package com.lorvevel.heyni.main.videocall.chatkit.constant;

public class AVChatExtras {

    // activity启动的extra参数
    public static String EXTRA_ACCOUNT = "account";
    public static String EXTRA_FROM_NOTIFICATION = "from_notification";

}
