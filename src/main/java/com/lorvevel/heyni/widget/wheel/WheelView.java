/*
 * Draws a vertical picker that shows visibleItems labels from a StringWheelAdapter around a
 * centred current row, and turns it by touch. Drags go from the GestureDetector into scrollRows;
 * flings and the final snap run on the Scroller, whose positions computeScroll turns into pixel
 * steps for the same scrollRows. scrollRows keeps offset within half a row by moving currentItem,
 * wrapping when cyclic and clamping at the ends otherwise, and setItem tells listeners and
 * redraws. An adapter must be set before setCurrentItem or any touch, as both read its item count.
 */
package com.lorvevel.heyni.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItems rows, the centred one being the current item. Drag or
 * fling to turn it; when it stops it settles on the nearest row.
 */
public class WheelView extends View {
    private StringWheelAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    // how far the rows are shifted down from their rest position, in px (within half a row)
    private float offset;
    /**
     * Scroller y already passed on to scrollRows; it is reset to 0 whenever a fling or settle
     * starts, because both start the Scroller at y 0.
     */
    private int lastScrollY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16sp is converted to pixels for this display, and onMeasure's font spacing follows from
        // it.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle in progress, so the finger takes over from
                // the current offset.
                scroller.forceFinished(true);
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the new y, so it is negated: a finger moving
                // down 10 px moves the rows down 10 px.
                scrollRows(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at y 0 with near-unlimited bounds; scrollRows, fed by
                // computeScroll, does the stopping at the ends.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -1000000, 1000000);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(StringWheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        offset = 0;
        int count = adapter.getItemsCount();
        // Cyclic indices wrap: with 12 items, -1 gives (-1 % 12 + 12) % 12 = 11. Otherwise they
        // clamp, so 15 gives 11 and -3 gives 0.
        setItem(cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1)));
    }

    private void setItem(int item) {
        // Listeners hear only real changes, but the redraw below runs on every call, since
        // scrollRows calls here after each offset change.
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, item);
            }
        }
        invalidate();
    }

    private int itemHeight() {
        // At least 1 px, so before layout, when the height is 0, the loops in scrollRows still
        // end.
        return Math.max(1, getHeight() / visibleItems);
    }

    /** Moves the rows down by dy px, changing the current item each time a row passes the centre. */
    private void scrollRows(float dy) {
        int h = itemHeight();
        int count = adapter.getItemsCount();
        int item = currentItem;
        offset += dy;
        // Each half row of offset moves the item by one: with h = 40 and offset 0, dy = 25 gives
        // 25 > 20, so the item before becomes current and offset becomes -15.
        while (offset > h / 2f) {
            item--;
            offset -= h;
        }
        while (offset < -h / 2f) {
            item++;
            offset += h;
        }
        // Past the first or last row, or with that row dragged off centre toward the empty side,
        // the index clamps to that end, offset resets and a running fling stops.
        if (cyclic) {
            item = (item % count + count) % count;
        } else if (item < 0 || item == 0 && offset > 0 || item >= count || item == count - 1 && offset < 0) {
            // no rows beyond the ends: stop there
            item = item <= 0 ? 0 : count - 1;
            offset = 0;
            scroller.forceFinished(true);
        }
        setItem(item);
    }

    /** Scrolls back so that the current row sits exactly in the centre. */
    private void settle() {
        // With offset 12.6 the distance is -13, leaving -0.4 once the scroll ends; the next call
        // rounds that to 0 and clears it.
        int distance = -Math.round(offset);
        if (distance == 0) {
            offset = 0;
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while a fling or settle runs; scrollRows always ends in invalidate, so each step
        // requests the next draw, which calls this again.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollRows(y - lastScrollY);
            lastScrollY = y;
            // When a fling runs out the wheel snaps to the nearest row; after a settle this clears
            // the leftover fraction.
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling it starts on ACTION_UP leaves the Scroller
        // unfinished and the settle below is left to computeScroll.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        // Width fits the widest label as that many "0" glyphs plus padding; each visible row gets
        // two font spacings of height; resolveSize lets the parent's limits win.
        int width = (int) (paint.measureText("0") * length) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getFontSpacing() * 2 * visibleItems);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // Moves the baseline so the text's ascent and descent sit evenly around the row's centre
        // line.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        // One extra row is drawn above and below so rows sliding in while offset is non-zero show:
        // visibleItems 5 gives i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + i * h + offset + baseline, paint);
        }
    }
}
