/*
 * A composite input row that inflates g_edit_text into itself, binds its child views and sets them
 * up from styled attributes: left icon and its padding, underline color, tip text, hint, a
 * password eye toggle, and an input type with a length limit. A text watcher shows the clear
 * button only while the field has text and clearing is enabled, and the clear button empties the
 * field. Clicks on the tip and on the field go to an optional OnClickHFEditText listener.
 * startTimer runs a countdown on a background Timer that posts each count to a Handler, which
 * rewrites the tip on the UI thread and restores the original tip when the count reaches zero.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义显示icon，编辑框，清空按钮,显示分割线和文字提示
 */
public class GEditText extends LinearLayout implements View.OnClickListener{
    @BindView(R.id.btn_eye)
    CheckBox btnEye;
    @BindView(R.id.edit_input)
    EditText editText;
    @BindView(R.id.btn_clear)
    ImageButton clearButton;
    @BindView(R.id.text_tip)
    TextView tipTextView;
    @BindView(R.id.view_line)
    View lineView;
    private Context context;
    /**
     * Read once in the constructor. margin, lineColor and errorColor always get a default; icon,
     * tipText and hint stay null when their attribute is absent.
     */
    Drawable icon;
    Integer margin;
    Integer lineColor;
    Integer errorColor;
    Boolean clearEnable;
    Boolean eyeEnable;
    CharSequence tipText;
    CharSequence hint;
    Integer inputType;
    public GEditText(Context context) {
        this(context,null);
    }

    /**
     * Replaces the tip text outright; the countdown handler also writes through this method each
     * second.
     */
    public void setTipText(String charSequence){
        tipTextView.setText(charSequence);
    }

    /**
     * Written by startTimer and read from the Timer thread, which decrements secondsLeft after
     * each post; the handler cancels timer when it sees a zero count.
     */
    Timer timer ;
    int secondsLeft = 0 ;
    /**
     * 倒计时定时器
     * @param num
     */
    public void startTimer(int num){
        secondsLeft = num ;
         timer = new Timer() ;
         TimerTask task = new TimerTask() {
             @Override
             public void run() {
                 Message message = new Message() ;
                 message.what = 0 ;
                 // Sends the count before decrementing, so num = 60 yields messages 60, 59, ... 0: sixty
                 // "seconds" labels, then the reset.
                 message.arg1 = secondsLeft ;
                 handler.sendMessage(message);
                 secondsLeft -- ;
             }
         } ;
        timer.schedule(task,0,1000);
    }

    /**
     * A Handler built with no Looper argument attaches to the constructing thread's Looper, so the
     * view updates below run on that thread rather than the Timer thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(msg.arg1==0){
                    timer.cancel();
                    // Needs the tipText attribute, since tipText is null without it; this puts the
                    // tip's original wording back once the countdown ends.
                    setTipText(tipText.toString());
                    tipTextView.setClickable(true);
                }else{
                    // With arg1 = 45 the tip reads "45秒后重新发送"; making it unclickable stops
                    // onClickTip from firing until the count reaches zero.
                    setTipText(String.format("%s秒后重新发送",msg.arg1));
                    tipTextView.setClickable(false);

                }
            }
        }
    } ;

    public GEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        // Passing this as the root attaches the layout to this view, and binding must come before
        // any use of the bound fields below.
        ButterKnife.bind(this,inflate(context, R.layout.g_edit_text,this));
        tipTextView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        // The TypedArray must be recycled once all attributes are read, which happens just after
        // inputType.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GEditText, 0, 0);
        icon = a.getDrawable(R.styleable.GEditText_iconDrawable);
        // Defaults to 20dp converted to pixels when iconMargin is not set.
        margin = a.getDimensionPixelOffset(R.styleable.GEditText_iconMargin, DensityUtil.dip2px(context,20));
        lineColor = a.getColor(R.styleable.GEditText_lineColor,getResources().getColor(R.color.line));
        clearEnable = a.getBoolean(R.styleable.GEditText_clearEnable,true);
        eyeEnable = a.getBoolean(R.styleable.GEditText_eyeEnable,false);
        tipText = a.getText(R.styleable.GEditText_tipText);
        hint = a.getText(R.styleable.GEditText_hintText);
        errorColor = a.getColor(R.styleable.GEditText_errorColor,getResources().getColor(R.color.red_d2));
        // Integer codes handled by the switch below; 0 is the default when the attribute is
        // absent.
        inputType = a.getInteger(R.styleable.GEditText_inputType, 0);
        a.recycle();


        if (icon != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (margin != null) {
            editText.setCompoundDrawablePadding(margin);
        }
        if (lineColor != null) {
            lineView.setBackgroundColor(lineColor);
        }
        // The tip view is shown only when the tipText attribute is present.
        if (tipText != null) {
            tipTextView.setVisibility(VISIBLE);
            tipTextView.setText(tipText);
        } else {
            tipTextView.setVisibility(GONE);
        }
        if (hint != null) {
            editText.setHint(hint);
        }

        if(eyeEnable){
            btnEye.setVisibility(VISIBLE);
        }else{
            btnEye.setVisibility(GONE);
        }
        // Codes: 0 plain text, 1 password up to 24 chars, 2 phone, 3 digits up to 6, 5 password up
        // to 6, 4 TYPE_NULL, which brings up no soft keyboard. setFilters replaces any filters set
        // in the layout. Any other value keeps the layout's input type.
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 4:
                editText.setInputType(InputType.TYPE_NULL);
                break;
        }

        // Runs on every change, including setText and the clear button, so the clear button's
        // visibility follows the current length; before the first change it keeps the layout's
        // visibility.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.length() != 0 && clearEnable ) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }
                switch (inputType) {
                    case 2:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checked masks the text and shows close_eye; unchecked shows it as a visible password
        // with open_eye. Both branches set a text class, whatever the configured input type was.
        btnEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    btnEye .setBackgroundResource(R.drawable.close_eye);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btnEye.setBackgroundResource(R.drawable.open_eye);
                }
                // Moves the cursor to the end after the input type changes and refocuses the field
                // so typing can continue.
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });

    }

    /**
     * Recolors text, hint and underline together. Clearing the error uses fixed text colors but
     * the underline color from the attributes.
     */
    public void setError(boolean isError){
        if(isError){
            editText.setTextColor(errorColor);
            editText.setHintTextColor(errorColor);
            lineView.setBackgroundColor(errorColor);
        }else{
            editText.setTextColor(getResources().getColor(R.color.text_color_4a));
            editText.setHintTextColor(getResources().getColor(R.color.text_color_bd));
            lineView.setBackgroundColor(lineColor);
        }

    }

    public String getText(){
        return editText.getText().toString();
    }

    public void setText(String charSequence){
        editText.setText(charSequence);
    }

    /**
     * Adds to the internal watcher rather than replacing it; TextView calls watchers in the order
     * they were added, so the clear-button check runs first.
     */
    public void addTextChangedListener(TextWatcher textWatcher){
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_clear:
                // Setting empty text fires the internal watcher, which hides the clear button.
                editText.setText("");
                break;
            case R.id.text_tip:
                // The listener is optional; with none set, tip and field clicks do nothing beyond
                // the view's default behavior.
                if(onClickHFEditText!=null){
                    onClickHFEditText.onClickTip();
                }
                break;
            case R.id.edit_input:
                if(onClickHFEditText!=null){
                    onClickHFEditText.onClickEditText();
                }
                break;
        }
    }

    public void setOnClickHFEditText(OnClickHFEditText onClickHFEditText) {
        this.onClickHFEditText = onClickHFEditText;
    }

    OnClickHFEditText onClickHFEditText;
    public interface OnClickHFEditText{
        void onClickTip();
        void onClickEditText();
    }

    /**
     * Gives callers the inner field for any configuration the wrapper does not expose.
     */
    public EditText getEditText(){
        return editText;
    }
}
