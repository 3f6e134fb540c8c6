// Stand-in for nex3z's FlowLayout (com.nex3z.flowlayout): a wrapping row layout whose rows follow setGravity.
// The row layout itself is the com.zhy.view.flowlayout.FlowLayout stand-in.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }
}
