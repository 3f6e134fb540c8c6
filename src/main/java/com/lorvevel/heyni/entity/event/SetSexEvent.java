/*
 * Holder of one public String, sex, given at construction.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 设置性别
 */
public class SetSexEvent {
    public String sex;

    public SetSexEvent(String sex) {
        this.sex = sex;
    }
}
