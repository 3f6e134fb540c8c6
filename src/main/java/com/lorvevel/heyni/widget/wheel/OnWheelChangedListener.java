package com.lorvevel.heyni.widget.wheel;

/**
 * Told each time the wheel's current item changes, while it turns too.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
