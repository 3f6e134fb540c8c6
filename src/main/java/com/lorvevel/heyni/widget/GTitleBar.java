/*
 * A title bar composite that inflates g_title_bar, binds its children and sets the left icon,
 * title and right text from styled attributes. The right side shows either a text or an icon: the
 * setters hide one when showing the other, and getRightView returns whichever is on screen. Left
 * clicks go to the frame around the left button, and right clicks go to a listener shared by both
 * right views.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;

public class GTitleBar extends LinearLayout {
    @BindView(R.id.img_left)
    ImageButton imgLeft ;
    @BindView(R.id.title_right_text)
    TextView rightTextView ;
    @BindView(R.id.text_title)
    TextView textTitle ;
    @BindView(R.id.view_line)
    View viewLine ;
    @BindView(R.id.frame_left)
    FrameLayout leftFrameLayout;
    @BindView(R.id.title_right_icon)
    ImageView rightIcon ;
    private Context context;
    Drawable leftIcon ;
    CharSequence titleText ;
    CharSequence leftText ;
    public GTitleBar(Context context) {
        this(context,null);
    }
    private CharSequence rightText ;
    public GTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        ButterKnife.bind(this,inflate(context, R.layout.g_title_bar,this));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GTitleBar, 0, 0);
        leftIcon = ta.getDrawable(R.styleable.GTitleBar_leftIcon);
        // With no leftIcon the button is INVISIBLE, not GONE, so it still takes up its space in
        // the layout.
        if(leftIcon!=null){
            imgLeft.setImageDrawable(leftIcon);
            imgLeft.setVisibility(VISIBLE);
        }else{
            imgLeft.setVisibility(INVISIBLE);
        }

        titleText = ta.getText(R.styleable.GTitleBar_titleText);
        if(titleText!=null){
            textTitle.setText(titleText);
            textTitle.setVisibility(VISIBLE);
        }else{
            textTitle.setVisibility(INVISIBLE);
        }

        rightText = ta.getText(R.styleable.GTitleBar_rightText);
        // TextUtils.isEmpty treats null and "" alike, so an absent or empty rightText hides the
        // text view. The constructor leaves rightIcon as the layout sets it.
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        }

        ta.recycle() ;
    }

    /**
     * The listener goes on the frame rather than imgLeft, so taps anywhere in the frame count.
     */
    public void setOnLeftClickListener(OnClickListener onClickListener){
        leftFrameLayout.setOnClickListener(onClickListener);
    }


    public void setHeaderTitle(String title) {
        textTitle.setText(title);
        textTitle.setVisibility(View.VISIBLE);
    }
    public void setRightText(String text) {
        // Empty text hides the text view but leaves the icon as it is; non-empty text hides the
        // icon.
        if (TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            rightTextView.setText(text);
        }
    }
    public void setRightIcon(@DrawableRes int resid) {
            rightIcon.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);
            rightIcon.setImageResource(resid);

    }
    /**
     * One listener is set on both right views, so it fires whichever of them is showing.
     */
    public void setOnRightClickListener(OnClickListener onClickListener){
        rightTextView.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(onClickListener);
    }

    /**
     * isShown needs the icon and every ancestor to be visible and attached, so while the bar
     * itself is hidden this returns the text view even if an icon was set.
     */
    public View getRightView() {
        return rightIcon.isShown() ? rightIcon : rightTextView;
    }
}
