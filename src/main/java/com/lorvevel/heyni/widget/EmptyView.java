/*
 * Builds an empty-state column in code: an ImageView, then a title, then a description. They are
 * added in that order, so they stack top to bottom. The three setters only change the content of
 * views made in the constructor, and each takes a resource id.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevel.heyni.R;

/**
 * Empty-state view: a picture above a title and a description, centred.
 */
public class EmptyView extends LinearLayout {
    private ImageView picture;
    private TextView title;
    private TextView desc;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16dp in pixels for the current density, for example 48 px at density 3.0. It is used as
        // the outer padding and the title's top margin, and halved (24 px there) for the
        // description's top margin.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        picture = new ImageView(context);
        addView(picture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = newText(context, 16, R.color.text_color_424242, pad);
        desc = newText(context, 14, R.color.gray_aaaaaa, pad / 2);
    }

    /**
     * Creates and adds the TextView in one step, so the order of these calls in the constructor
     * fixes the order on screen. top becomes its top margin in px.
     */
    private TextView newText(Context context, int sp, int color, int top) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(getResources().getColor(color));
        text.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        addView(text, params);
        return text;
    }

    public void setTitle(int strRes) {
        title.setText(strRes);
    }

    public void setDesc(int strRes) {
        desc.setText(strRes);
    }

    public void setPicture(int drawableRes) {
        picture.setImageResource(drawableRes);
    }
}
