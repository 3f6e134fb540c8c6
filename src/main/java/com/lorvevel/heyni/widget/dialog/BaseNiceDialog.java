/*
 * Subclasses supply a layout id and a callback that binds its views. The window is positioned in
 * onStart from two fields set by chained setters. Each setter returns this, so calls can be
 * chained before show(manager), which tags the fragment with the concrete class's simple name.
 */
package com.lorvevel.heyni.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * DialogFragment that inflates intLayoutId() and hands its views to convertView. The window is
 * dimmed by dimAmount and, with showBottom, sits full width at the bottom of the screen.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * The value is written into the window attributes only in onStart, so a change made while the
     * dialog is visible takes effect the next time onStart runs.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // The callback receives a ViewHolder around the inflated root along with this dialog, so a
        // binding can dismiss the dialog from its own click handlers.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The attributes are read, edited and written back through setAttributes, which applies
        // the edited values to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Without showBottom the window keeps its default gravity and wraps the width of its
            // content.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The tag is the class's simple name, so every dialog of the same class is added under the
        // same tag.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
