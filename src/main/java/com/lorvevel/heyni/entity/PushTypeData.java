/*
 * Holds one push message's type, order id, content, image URL, message id and push type as
 * strings, with plain getters and setters.
 */
package com.lorvevel.heyni.entity;

import java.io.Serializable;

public class PushTypeData implements Serializable {

    /**
     * Pinned so that Java serialization does not reject instances written earlier when the class
     * is recompiled with compatible changes.
     */
    private static final long serialVersionUID = -6042340390075767634L;

    /**
     * The fields are public as well, so callers can bypass the accessors; both routes reach the
     * same storage.
     */
    public String type;
    public String order_id;
    public String content;
    public String image_url;
    public String msg_id;
    public String push_type;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMsg_id() {
        return msg_id;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }
}
