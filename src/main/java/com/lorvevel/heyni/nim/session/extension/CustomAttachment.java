/*
 * Base for custom attachments: it stores the numeric type and leaves field reading and writing to
 * subclasses. toJson ignores its flag and wraps the subclass's packData() together with the type
 * through CustomAttachParser.packData; fromJson calls parseData only for non-null input.
 */
package com.lorvevel.heyni.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息的附件,每增加一个自定义消息，增加一个类
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;
    CustomAttachment(int type){
        this.type = type;
    }

    public void fromJson(JSONObject jsonObject){
        if (jsonObject != null){
           this.parseData(jsonObject);
        }
    }

    //使用CustomAttachParser.packData()方法将当前附件类型的数据，打包成一个字符串
    @Override
    public String toJson(boolean b) {
        return CustomAttachParser.packData(this.type, this.packData());
    }

    protected abstract void parseData(JSONObject jsonObject);

    protected abstract JSONObject packData();

    public int getType(){
        return this.type;
    }

}
