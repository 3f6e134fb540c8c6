/*
 * A PopupWindow subclass with no members of its own, so it behaves just as PopupWindow does.
 */
package com.lorvevel.heyni.widget;

import android.widget.PopupWindow;

public class LongClickMenu extends PopupWindow {
}
