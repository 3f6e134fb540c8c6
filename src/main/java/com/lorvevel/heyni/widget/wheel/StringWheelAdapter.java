package com.lorvevel.heyni.widget.wheel;

import java.util.ArrayList;

/**
 * Wheel items taken from the labels of a DateObject list; length is the widest label in
 * characters, used to size the wheel when its width is not fixed.
 */
public class StringWheelAdapter {
    private final ArrayList<DateObject> list;
    private final int length;

    public StringWheelAdapter(ArrayList<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    public int getItemsCount() {
        return list.size();
    }

    public String getItem(int index) {
        return list.get(index).getHour();
    }

    public int getMaximumLength() {
        return length;
    }
}
