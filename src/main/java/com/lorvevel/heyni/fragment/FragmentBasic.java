/*
 * Base DialogFragment for the app's dialogs. onAttach requires the host activity to implement
 * OnActionListener and caches the input method manager. onCreate sets a frameless FragmentDialog
 * style. onCreateDialog gives the window a transparent background, sets outside-touch cancelling
 * from outSide, and handles the back key according to handleBack. Subclasses must set those two
 * flags before the dialog is created, since they are read only at that point.
 */
package com.lorvevel.heyni.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.application.GApplication;

public class FragmentBasic extends DialogFragment {
    GApplication application;
    protected InputMethodManager imm;

    public interface OnActionListener {
        void OnActionTaken(Bundle args, String tag);
    }

    protected Context mContext;
    protected LayoutInflater layoutInflater;
    OnActionListener mListener;

    Activity mActivity;

    protected boolean handleBack = false;
    protected boolean outSide = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mActivity = activity;
            // A host that does not implement OnActionListener makes attaching fail, with the
            // host's name in the exception message.
            mListener = (OnActionListener) activity;
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnActionListener");

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        this.layoutInflater = getLayoutInflater(savedInstanceState);
        application = GApplication.getInstance();
        // The style has to be set before the dialog is built in onCreateDialog, which is why it is
        // applied here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FragmentDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // outSide is read only when the dialog is created; changing it later has no effect on an
        // existing dialog.
        if (outSide) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every back key event, down and up, is consumed. With handleBack true back does
                // nothing here, so a subclass must offer another way to close.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!handleBack) {

                        dismiss();

                    }
                    // 返回键事件在此消费
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

}
