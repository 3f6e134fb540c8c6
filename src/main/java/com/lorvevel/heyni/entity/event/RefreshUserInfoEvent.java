package com.lorvevel.heyni.entity.event;

/**
 * 更新用户信息
 */
public class RefreshUserInfoEvent {

}
