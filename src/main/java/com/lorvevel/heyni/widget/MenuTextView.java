/*
 * A TextView that reports every key long-press as handled.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

public class MenuTextView extends TextView {
	public MenuTextView(Context context) {
		super(context);
	}

	public MenuTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning true consumes long-press key events, such as a held D-pad center key, so
	 * TextView's own handling is skipped; touch long-presses are not affected.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return true;
	}
}
