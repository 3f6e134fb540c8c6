package com.lorvevel.heyni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvevel.heyni.R;

/**
 * One-button notice, shown after text was copied to the clipboard. Uses the layout of
 * ConfirmDialogFragment with the negative button hidden; the positive button closes it.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_confirm_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.textview_content)).setText(R.string.copy_success);
        findViewById(R.id.view_v_line).setVisibility(View.GONE);
        findViewById(R.id.button_negative).setVisibility(View.GONE);
        findViewById(R.id.button_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
