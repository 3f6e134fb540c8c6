/*
 * Fieldless class whose instances carry no data beyond their type.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 挂断消息
 */
public class HangupEvent {

    public HangupEvent() {
    }
}
