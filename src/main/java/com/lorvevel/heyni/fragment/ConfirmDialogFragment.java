/*
 * Confirm dialog with a title, content text and one or two buttons. Builder fills an
 * AlertParameters object, and create() passes it to the two-argument constructor. onCreateView
 * then copies each non-empty text into the views, and shows the negative button with its divider
 * only when negative text was given. A button click calls the listener with the arguments Bundle,
 * TAG and tag1 or tag2. onCreateDialog replaces the back-key handling inherited from
 * FragmentBasic. Because FragmentBasic.onAttach casts the host, the host activity must implement
 * FragmentBasic.OnActionListener.
 */
package com.lorvevel.heyni.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.LogUtil;

public class ConfirmDialogFragment extends FragmentBasic implements View.OnClickListener {
    /**
     * Passed to the listener as its tag argument on every click, so the listener can tell
     * callbacks from this dialog apart.
     */
    public static final String TAG = LogUtil.makeLogTag(ConfirmDialogFragment.class);
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_content)
    TextView textviewContent;
    @BindView(R.id.button_positive)
    Button buttonPositive;
    @BindView(R.id.view_v_line)
    View viewVLine;
    @BindView(R.id.button_negative)
    Button buttonNegative;
    private Context context;
    private OnConfirmDialogClickListener onConfirmDialogClickListener;
    private AlertParameters parameters;
    public static final String TYPE = "TYPE";

    /**
     * Ignores context and leaves parameters and the listener null: the views keep the layout
     * texts, the negative button is hidden, and the positive button only dismisses.
     */
    public ConfirmDialogFragment(Context context) {
    }

    /**
     * parameters must be non-null here; the listener field stays null unless the builder supplied
     * one.
     */
    public ConfirmDialogFragment(Context context, AlertParameters parameters) {
        this.parameters = parameters;
        this.context = context;

        if (parameters.onConfirmDialogClickListener != null) {
            this.onConfirmDialogClickListener = parameters.onConfirmDialogClickListener;
        }
    }

    /**
     * A fragment the system recreates goes through this constructor, so it too has null parameters
     * and no listener.
     */
    public ConfirmDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        ButterKnife.bind(this, view);
        buttonPositive.setOnClickListener(this);
        buttonNegative.setOnClickListener(this);
        // Every text is optional; an empty or null value leaves the text that the layout defines.
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewTitle)) {
            textviewTitle.setText(parameters.textviewTitle);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewContent)) {
            textviewContent.setText(parameters.textviewContent);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonPositive)) {
            buttonPositive.setText(parameters.buttonPositive);
        }
        // The negative button and the vertical divider are shown or hidden together, so a
        // single-button dialog has no stray divider.
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonNegative)) {
            buttonNegative.setVisibility(View.VISIBLE);
            viewVLine.setVisibility(View.VISIBLE);
            buttonNegative.setText(parameters.buttonNegative);
        } else {
            viewVLine.setVisibility(View.GONE);
            buttonNegative.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Works only after onCreateView has bound textviewContent.
     */
    public void setTextviewContent(String content) {
        textviewContent.setText(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_positive:
                if (onConfirmDialogClickListener != null) {
                    // The listener is non-null only after the two-argument constructor, so
                    // parameters is non-null here. With args holding is_force = "1", the content
                    // switches to a downloading message before the callback.
                    if (parameters.args != null && TextUtils.equals("1",parameters.args.getString("is_force"))){
                        textviewContent.setText("正在下载，请稍后...");
                    }
                    // clickFlag is tag1 from setButtonPositive; for example
                    // setButtonPositive("OK", 1) reports 1.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag1);
                }
                // isDismiss defaults to true. Set it to false to keep the dialog open after a
                // positive click.
                if (parameters == null || parameters.isDismiss) {

                    dismiss();
                }
                break;
            case R.id.button_negative:
                if (onConfirmDialogClickListener != null) {
                    // clickFlag is tag2 from setButtonNegative.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag2);
                }
                // The negative button always dismisses, whatever isDismiss is set to.
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException during show, for example after the host's state is saved,
            // is swallowed and the dialog simply does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent call already sets a transparent background and FragmentBasic's key listener.
        // The settings below override its outside-touch choice and replace its key listener.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            if (parameters != null) {
                dialog.setCanceledOnTouchOutside(parameters.outsideCancelable);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key's ACTION_UP is acted on and consumed. ACTION_DOWN returns
                    // false and so does not cancel the dialog on its own.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // With backCancelable true (the default) back dismisses. With parameters
                        // null, back is consumed and nothing happens.
                        if (parameters != null &&parameters.backCancelable) {
                            dismiss();
                        }else if (parameters!=null&&parameters.args!=null&&TextUtils.equals("1",parameters.args.getString("back_exit"))&&onConfirmDialogClickListener!=null){
                            onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, 110);
                        }

                        return true;
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    /**
     * Every setter writes into one AlertParameters object, and create() passes that same object,
     * so a Builder reused after create() shares its state with the dialog it already made.
     */
    public static class Builder {
        AlertParameters p = new AlertParameters();
        public Builder(Context context) {
            p.context = context;
        }
        public Builder setTextviewTitle(String textviewTitle) {
            p.textviewTitle = textviewTitle;
            return this;
        }

        public Builder setTextviewContent(String textviewContent) {
            p.textviewContent = textviewContent;
            return this;
        }

        /**
         * tag1 becomes the clickFlag reported when the positive button is clicked.
         */
        public Builder setButtonPositive(String buttonPositive, int tag1) {
            p.buttonPositive = buttonPositive;
            p.tag1 = tag1;
            return this;
        }

        /**
         * Non-empty text here is also what makes the negative button and divider visible.
         */
        public Builder setButtonNegative(String buttonNegative, int tag2) {
            p.buttonNegative = buttonNegative;
            p.tag2 = tag2;
            return this;
        }

        public Builder setArguments(Bundle args) {
            p.args = args;
            return this;
        }

        public Builder setBackCancelable(boolean backCancelable) {
            p.backCancelable = backCancelable;
            return this;
        }

        public Builder setOutSideCancelable(boolean outsideCancelable) {
            p.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setOnConfirmDialogClickListener(OnConfirmDialogClickListener onConfirmDialogClickListener) {
            p.onConfirmDialogClickListener = onConfirmDialogClickListener;
            return this;
        }

        /**
         * Affects only the positive button; the negative button dismisses regardless.
         */
        public Builder setIsDismiss(boolean isDismiss) {
            p.isDismiss = isDismiss;
            return this;
        }

        public ConfirmDialogFragment create() {
            return new ConfirmDialogFragment(p.context, p);
        }
    }

    /**
     * clickFlag is tag1 for positive, tag2 for negative, or 110 for a back press with back_exit
     * set.
     */
    public interface OnConfirmDialogClickListener {
        void onConfirmDialogClick(Bundle arguments, String tag, int clickFlag);
    }

    /**
     * The three booleans default to true, so a plain Builder gives a dialog that back, outside
     * touch and the positive button all close. The fields are private but readable by the
     * enclosing class.
     */
    public static class AlertParameters {
        private String textviewTitle;
        private String textviewContent;
        private String buttonPositive;
        private String buttonNegative;
        private int tag1;
        private int tag2;
        private Bundle args;
        private boolean backCancelable = true;
        private boolean outsideCancelable = true;
        private boolean isDismiss = true;
        private OnConfirmDialogClickListener onConfirmDialogClickListener;
        private Context context;
    }
}
