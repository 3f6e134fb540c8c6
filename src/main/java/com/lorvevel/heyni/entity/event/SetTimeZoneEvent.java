/*
 * Holder of one public String, timeZone, given at construction.
 */
package com.lorvevel.heyni.entity.event;

/**
 * 设置时区
 */
public class SetTimeZoneEvent {
    public String timeZone;

    public SetTimeZoneEvent(String timeZone) {
        this.timeZone = timeZone;
    }
}
