// Stand-in for Google's flexbox-layout (com.google.android.flexbox) FlexboxLayout: children in wrapping rows (the
// com.zhy.view.flowlayout.FlowLayout stand-in does the layout). Only FlexDirection.ROW is laid out.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

public class FlexboxLayout extends FlowLayout {
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are the only direction laid out, and the one the app sets. */
    public void setFlexDirection(int flexDirection) {
    }
}
