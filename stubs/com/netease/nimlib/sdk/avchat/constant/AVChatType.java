// Stand-in for the NetEase AV-chat call type (com.netease.nimlib.sdk.avchat.constant.AVChatType).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
