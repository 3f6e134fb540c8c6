// Stand-in for the NetEase IM SDK message (com.netease.nimlib.sdk.msg.model.IMMessage).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    String getContent();

    MsgAttachment getAttachment();
}
