// Stand-in for the NetEase IM SDK message service (com.netease.nimlib.sdk.msg.MsgService): only the parser registration.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser customParser);
}
