/*
 * Turns incoming custom-message JSON into an attachment and builds the outgoing JSON envelope.
 * parse always produces a SystemMessageAttachment, whatever the "type" value, and passes it either
 * the inner "data" object or the whole payload. packData writes the {"type":..., "data":...} shape
 * that CustomAttachment.toJson sends.
 */
package com.lorvevel.heyni.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.lorvevel.heyni.utils.LogUtil;

/**
 * 消息附件的编码解码器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * 自定义消息的解析
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Any failure is only logged; if it happens before the attachment is created, the method
        // returns null.
        try {
            LogUtil.e("asker","系统的消息@@@@"+json);
            JSONObject object = JSON.parseObject(json);
            attachment = new SystemMessageAttachment();
            // The app's own toJson nests the fields under "data"; a flat payload carries them at the top.
            attachment.fromJson(object.containsKey(KEY_DATA) ? object.getJSONObject(KEY_DATA) : object);
        } catch (Exception e) {
            LogUtil.e("asker","系统的消息异常"+e.getLocalizedMessage());
        }

        return attachment;
    }

    /**
     * 附件的打包消息
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data object leaves out the "data" key, so the result is just {"type":n}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
