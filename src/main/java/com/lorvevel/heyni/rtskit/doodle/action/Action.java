/*
 * Base for a drawing action holding start and stop points, color, size and a bitmap; subclasses
 * render it in onDraw and update it in onMove.
 */
package com.lorvevel.heyni.rtskit.doodle.action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public abstract class Action {

    protected float startX;
    protected float startY;
    protected float stopX;
    protected float stopY;
    protected int color = Color.BLACK;
    protected int size;
    protected Bitmap bgSrc;

    Action() {}

    /**
     * Stop equals start, so a new action is one point until onMove changes it.
     */
    Action(float startX, float startY, int color, int size) {
        this.startX = startX;
        this.startY = startY;
        this.stopX  = startX;
        this.stopY  = startY;
        this.color  = color;
        this.size   = size;
    }

    public boolean isSequentialAction() {
        return false;
    }

    public abstract void onDraw(Canvas canvas);

    public void onStart(Canvas canvas) {}

    public abstract void onMove(float x, float y);
}
