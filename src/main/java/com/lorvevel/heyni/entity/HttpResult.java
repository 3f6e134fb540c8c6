package com.lorvevel.heyni.entity;

/**
 * Envelope of every API response: code 0 means success, msg is the server message, data the
 * payload.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
