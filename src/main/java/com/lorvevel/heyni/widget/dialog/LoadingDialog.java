/*
 * Shows a LoadingView in its floating style inside a dialog that fills the window with a
 * transparent, undimmed background. Only the loading view itself shows over the screen.
 */
package com.lorvevel.heyni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvevel.heyni.widget.LoadingView;

/**
 * Full-screen, undimmed dialog showing the floating LoadingView while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingView loadingView = new LoadingView(context);
        loadingView.setStyle(LoadingView.STYLE_FLOAT);
        setContentView(loadingView);
        // Touches outside cannot close it. The back key still can, because setCancelable is left
        // at the Dialog default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Dialog windows dim what lies behind them by default; clearing the flag keeps the screen
        // behind at full brightness.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
