/*
 * An action whose drawing clears every canvas pixel to transparent through PorterDuff CLEAR;
 * onMove does nothing.
 */
package com.lorvevel.heyni.rtskit.doodle.action;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

public class AddCourseFile extends Action{

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    @Override
    public void onMove(float x, float y) {

    }
}
