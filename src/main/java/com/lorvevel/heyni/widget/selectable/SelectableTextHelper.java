/*
 * Adds word selection to a TextView by setting its touch, long-click and click listeners. The
 * touch listener records the finger position, and the long click turns it into a character offset
 * for selectWordAt. select moves a single BackgroundColorSpan and two PopupWindow handles, and
 * showMenu places the menu popup. Dragging a handle calls select again with a new bound.
 * clearSelection removes the span, the scroll listener and all popups.
 */
package com.lorvevel.heyni.widget.selectable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvevel.heyni.widget.LongClickMenu;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a TextView's text selectable: a long click selects the word under the finger, shown in
 * the selected colour with a drag handle at each end and a popup menu of the given items above it.
 * Tapping an item passes the selected text and the item's title to the OnMenuClickListener. A tap
 * on the text, a scroll or leaving the window drops the selection.
 */
public class SelectableTextHelper {
    private final TextView textView;
    private final BackgroundColorSpan span;
    private final int handleSize;
    private final int handleColor;
    private final OnMenuClickListener listener;
    private final List<String> menuItems;
    /**
     * Character range of the selection, with end exclusive. Both are -1 when nothing is selected,
     * and clearSelection uses that as its early-return test.
     */
    private int start = -1;
    private int end = -1;
    /**
     * Last touch position in the TextView's own coordinates. The touch listener writes it before
     * the long click fires.
     */
    private float touchX;
    private float touchY;
    /**
     * The handles and the menu are created lazily on the first selection and reused afterwards.
     * clearSelection dismisses them but keeps the instances.
     */
    private LongClickMenu menu;
    private PopupWindow startHandle;
    private PopupWindow endHandle;
    /**
     * Scratch buffer that cursorPoint and the drag code reuse for view-location lookups, so no
     * array is allocated on each move event.
     */
    private final int[] location = new int[2];
    /**
     * A scroll of the view tree would leave the popups behind the text, so the selection is
     * dropped. The listener is registered only while a selection exists.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            clearSelection();
        }
    };

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        span = new BackgroundColorSpan(builder.selectedColor);
        // handleSize in px is the diameter of each handle. It is also the base for the menu's
        // padding and corner radius.
        handleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.handleSizeDp,
                textView.getResources().getDisplayMetrics());
        handleColor = builder.handleColor;
        listener = builder.listener;
        menuItems = builder.menuItems;
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                // Returning false leaves the event to the TextView, so its own long-click and
                // click detection still run.
                return false;
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectWordAt(textView.getOffsetForPosition(touchX, touchY));
                // Consuming the long click keeps the release from also counting as a click, which
                // would clear the new selection at once.
                return true;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                clearSelection();
            }
        });
    }

    private void selectWordAt(int offset) {
        CharSequence text = textView.getText();
        if (text.length() == 0) {
            return;
        }
        if (!(text instanceof Spannable)) {
            // the selection colour needs spannable text; select once the new text is laid out
            textView.setText(text, TextView.BufferType.SPANNABLE);
            // The retry is posted so it runs after setText. The text itself is unchanged, so the
            // same offset still points at the same character.
            final int at = offset;
            textView.post(new Runnable() {
                @Override
                public void run() {
                    selectWordAt(at);
                }
            });
            return;
        }
        // Clamps to the last character, because a touch past the end of the text can yield an
        // offset equal to the length; with length 10, offset 10 becomes 9.
        offset = Math.max(0, Math.min(offset, text.length() - 1));
        int from = offset;
        int to = offset + 1;
        // A letter or digit expands to its whole word, while any other character, such as a space
        // or punctuation, is selected alone. In "hello world" at offset 7, following(7) gives 11
        // and previous() gives 6, so the selection is "world".
        if (Character.isLetterOrDigit(text.charAt(offset))) {
            BreakIterator words = BreakIterator.getWordInstance();
            words.setText(text.toString());
            to = words.following(offset);
            from = words.previous();
        }
        // The scroll listener is added only when no selection existed, so a long click that
        // replaces a selection does not register it a second time.
        boolean wasShown = start >= 0;
        select(from, to);
        if (!wasShown) {
            textView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
        showMenu();
    }

    /**
     * Called both for new selections and on every handle drag. Setting the same span object again
     * moves it rather than adding another, so one highlight exists at a time.
     */
    private void select(int from, int to) {
        start = from;
        end = to;
        ((Spannable) textView.getText()).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.invalidate();
        // The handles are always created together, so checking one covers both.
        if (startHandle == null) {
            startHandle = newHandle(true);
            endHandle = newHandle(false);
        }
        placeHandle(startHandle, start, true);
        placeHandle(endHandle, end, false);
    }

    private void clearSelection() {
        if (start < 0) {
            return;
        }
        start = end = -1;
        // The check is needed because the TextView's text could have been set to non-spannable
        // text since the span was added.
        if (textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(span);
        }
        textView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        // The handles and menu exist whenever start >= 0, because selectWordAt, the only place
        // that starts a selection, calls select and then showMenu.
        startHandle.dismiss();
        endHandle.dismiss();
        menu.dismiss();
    }

    /** x, y of the bottom of the cursor at offset, in window coordinates. */
    private int[] cursorPoint(int offset, boolean atStart) {
        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset);
        if (!atStart && line > 0 && layout.getLineStart(line) == offset) {
            line--;
            x = layout.getLineRight(line);
        }
        textView.getLocationInWindow(location);
        // The view's window position, plus the text padding, minus the scroll, plus the layout's x
        // and line bottom gives the point where a handle's top should sit.
        return new int[]{location[0] + textView.getTotalPaddingLeft() - textView.getScrollX() + (int) x,
                location[1] + textView.getTotalPaddingTop() - textView.getScrollY() + layout.getLineBottom(line)};
    }

    private void placeHandle(PopupWindow handle, int offset, boolean atStart) {
        int[] point = cursorPoint(offset, atStart);
        // Centres the handle on the cursor horizontally, with its top at the line bottom so it
        // hangs below the text. Passing -1 for both sizes to update keeps the popup's current
        // size.
        int x = point[0] - handleSize / 2;
        if (handle.isShowing()) {
            handle.update(x, point[1], -1, -1);
        } else {
            handle.showAtLocation(textView, Gravity.NO_GRAVITY, x, point[1]);
        }
    }

    private PopupWindow newHandle(final boolean isStart) {
        View view = new View(textView.getContext()) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(handleColor);
                canvas.drawCircle(handleSize / 2f, handleSize / 2f, handleSize / 2f, paint);
            }
        };
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The menu is hidden while a handle is dragged, and shown again at the new
                        // place on release.
                        menu.dismiss();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // getRawX and getRawY are screen coordinates, so the view's location on
                        // screen, not in the window, is subtracted.
                        textView.getLocationOnScreen(location);
                        // the handle hangs below its line: aim at the line above the finger
                        int offset = textView.getOffsetForPosition(event.getRawX() - location[0],
                                event.getRawY() - location[1] - handleSize);
                        // Neither handle can meet or pass the other, so the selection is never
                        // empty or reversed, and an unchanged offset skips the redraw. With start
                        // 6 and end 11, dragging the start handle to 11 or beyond is ignored.
                        if (isStart && offset < end && offset != start) {
                            select(offset, end);
                        } else if (!isStart && offset > start && offset != end) {
                            select(start, offset);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        showMenu();
                        break;
                }
                // Consuming every event keeps the whole gesture with this handle.
                return true;
            }
        });
        return new PopupWindow(view, handleSize, handleSize);
    }

    private void showMenu() {
        // Built on first use with one item per title. Later changes to menuItems are not picked up
        // once it exists.
        if (menu == null) {
            Context context = textView.getContext();
            LinearLayout items = new LinearLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(handleSize / 4f);
            items.setBackground(background);
            int pad = handleSize / 2;
            for (final String title : menuItems) {
                TextView item = new TextView(context);
                item.setText(title);
                item.setTextColor(Color.WHITE);
                item.setPadding(pad, pad / 2, pad, pad / 2);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // start and end are read before clearSelection resets them to -1, so these
                        // two lines must stay in this order.
                        CharSequence selected = textView.getText().subSequence(start, end);
                        clearSelection();
                        if (listener != null) {
                            listener.onMenuClick(selected, title);
                        }
                    }
                });
                items.addView(item);
            }
            // Measured without constraints so its height is known before it is shown, which the
            // placement below needs.
            items.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            menu = new LongClickMenu();
            menu.setContentView(items);
            menu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int menuHeight = menu.getContentView().getMeasuredHeight();
        Layout layout = textView.getLayout();
        int[] point = cursorPoint(start, true);
        // above the first selected line, or below the end handle when there is no room
        int y = point[1] - (layout.getLineBottom(layout.getLineForOffset(start)) - layout.getLineTop(layout.getLineForOffset(start))) - menuHeight;
        // A negative y would put the menu above the top of the window. It then goes handleSize
        // below the end's line bottom, clear of the end handle.
        if (y < 0) {
            y = cursorPoint(end, false)[1] + handleSize;
        }
        if (menu.isShowing()) {
            menu.update(point[0], y, -1, -1);
        } else {
            menu.showAtLocation(textView, Gravity.NO_GRAVITY, point[0], y);
        }
    }

    /**
     * Collects the options and their defaults. build() sets listeners on the TextView straight
     * away, replacing any touch, long-click or click listener it already had.
     */
    public static class Builder {
        private final TextView textView;
        private int selectedColor = 0xFFAFE1F4;
        private int handleSizeDp = 24;
        private int handleColor = 0xFF1379D6;
        private OnMenuClickListener listener;
        private List<String> menuItems = new ArrayList<>();

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(int handleSizeDp) {
            this.handleSizeDp = handleSizeDp;
            return this;
        }

        public Builder setCursorHandleColor(int handleColor) {
            this.handleColor = handleColor;
            return this;
        }

        public Builder setChildListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The list is stored as given, and the menu reads it at the first selection, so changes
         * made before then are shown.
         */
        public Builder setMenuItem(List<String> menuItems) {
            this.menuItems = menuItems;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
