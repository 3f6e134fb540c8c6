/*
 * Holder of one public String, content, given at construction.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 退出事件
 */
public class ExitEvent {
    public String content;

    public ExitEvent(String content) {
        this.content = content;
    }
}
