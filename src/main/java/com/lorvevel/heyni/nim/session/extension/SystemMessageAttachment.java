/*
 * Holds the four string fields of a system message and maps them to and from a flat JSON object
 * keyed title, msg, push_type and value. CustomAttachParser creates it and fills it through
 * fromJson, while toJson sends the fields nested under "data".
 */
package com.lorvevel.heyni.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SystemMessageAttachment extends CustomAttachment {
    private static final String KEY_VALUE = "value";
    private static final String KEY_MSG = "msg";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PUSH_TYPE = "push_type";

    private String title;
    private String msg;
    private String push_type;
    private String value;

    /**
     * Package-private, so CustomAttachParser in the same package builds it, with the type fixed to
     * CustomAttachmentType.SystemMessage.
     */
    SystemMessageAttachment() {
        super(CustomAttachmentType.SystemMessage);
    }

    /**
     * 解析数据
     */
    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null; no key is required.
        this.title = data.getString(KEY_TITLE);
        this.msg = data.getString(KEY_MSG);
        this.push_type = data.getString(KEY_PUSH_TYPE);
        this.value=data.getString(KEY_VALUE);
    }

    @Override
    protected JSONObject packData() {
        // All four fields are written under the same keys parseData reads, so a packed attachment
        // parses back to the same values.
        JSONObject data = new JSONObject();
        data.put(KEY_VALUE,this.value);
        data.put(KEY_PUSH_TYPE,this.push_type);
        data.put(KEY_TITLE,this.title);
        data.put(KEY_MSG, this.msg);

        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
