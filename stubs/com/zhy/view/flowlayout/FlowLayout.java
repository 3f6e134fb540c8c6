// Stand-in for hongyangAndroid's flowlayout-lib (com.zhy.view.flowlayout) FlowLayout: lays its children left to right and
// starts a new row when the next child would not fit. Children keep their margins; each row is aligned by the gravity.
// The nex3z FlowLayout and the FlexboxLayout stand-ins reuse it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    protected int gravity = Gravity.START;
    private int maxRowWidth;

    /**
     * The XML attributes are not read here, so a row gravity set in layout XML (the library's
     * tag_gravity) is ignored; rows start at Gravity.START until a subclass changes the gravity.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int limit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(limit, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxRowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Breaks the children into rows no wider than limit, placing them if place is set; returns the rows' height. */
    private int flow(int limit, boolean place) {
        int top = 0;
        int first = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        maxRowWidth = 0;
        for (int i = 0; i <= getChildCount(); i++) {
            View child = i < getChildCount() ? getChildAt(i) : null;
            if (child != null && child.getVisibility() == GONE) {
                continue;
            }
            int width = 0;
            if (child != null) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            if (child == null || rowWidth > 0 && rowWidth + width > limit) {
                if (place) {
                    placeRow(first, i, top, limit - rowWidth);
                }
                maxRowWidth = Math.max(maxRowWidth, rowWidth);
                top += rowHeight;
                first = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            if (child != null) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                rowWidth += width;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        return top;
    }

    private void placeRow(int from, int to, int top, int space) {
        // Gravity.START is resolved against the layout direction, so in a right-to-left layout a
        // row is pushed to the right, but its children are still placed left to right.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x = getPaddingLeft() + (horizontal == Gravity.RIGHT ? space : horizontal == Gravity.CENTER_HORIZONTAL ? space / 2 : 0);
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int childTop = getPaddingTop() + top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x = left + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
