package com.lorvevel.heyni.widget.wheel;

/**
 * One entry of a time wheel: the label it shows.
 */
public class DateObject {
    private final String hour;

    public DateObject(String hour) {
        this.hour = hour;
    }

    public String getHour() {
        return hour;
    }
}
