/*
 * Reserves space after each RecyclerView item in getItemOffsets and paints that space in onDraw,
 * beneath the items, with one Paint prepared in the constructor. The orientation is compared only
 * with LinearLayoutManager.VERTICAL. Any other value takes the horizontal-line branch.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of dividerHeight px in dividerColor (0 leaves a transparent gap). HORIZONTAL draws a
 * horizontal line under every item (vertical lists); VERTICAL is for grids: a gap under and to
 * the right of every item, filled with the colour.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets dividerHeight reserved below it. Only in VERTICAL mode is the same width
        // reserved on its right as well. With dividerHeight 2 in VERTICAL, outRect becomes (0, 0,
        // 2, 2).
        outRect.set(0, 0, orientation == LinearLayoutManager.VERTICAL ? dividerHeight : 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal branch spans the list's padded width, not the child's own width, so each
        // line runs across the list inside its padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // Two rectangles fill the grid gap. The bottom strip runs from the child's left margin
            // edge to dividerHeight past its right margin edge, which covers the corner. The right
            // strip runs from the top margin edge down to where the bottom strip starts, so the
            // two do not overlap.
            if (orientation == LinearLayoutManager.VERTICAL) {
                int childRight = child.getRight() + params.rightMargin;
                c.drawRect(child.getLeft() - params.leftMargin, top, childRight + dividerHeight, top + dividerHeight, paint);
                c.drawRect(childRight, child.getTop() - params.topMargin, childRight + dividerHeight, top, paint);
            } else {
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        }
    }
}
