/*
 * Fieldless class whose instances carry no data beyond their type.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 刷新收藏列表
 */
public class RefreshCollectEvent {
    public RefreshCollectEvent() {
    }
}
