/*
 * Butter Knife binding for ConfirmDialogFragment. The constructor finds the five views annotated
 * in the fragment inside the given root and assigns them to its fields. unbind() drops the stored
 * target and then nulls each field, so calling it a second time throws IllegalStateException.
 */
package com.lorvevel.heyni.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    private ConfirmDialogFragment target;

    @UiThread
    public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment target, View source) {
        this.target = target;

        target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
        target.textviewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textviewContent'", TextView.class);
        target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.button_positive, "field 'buttonPositive'", Button.class);
        // The divider is a plain View, so it is looked up without a type check, unlike the
        // TextView and Button fields.
        target.viewVLine = Utils.findRequiredView(source, R.id.view_v_line, "field 'viewVLine'");
        target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.button_negative, "field 'buttonNegative'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialogFragment target = this.target;
        // The target is cleared before the fields, so a repeated unbind() fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewTitle = null;
        target.textviewContent = null;
        target.buttonPositive = null;
        target.viewVLine = null;
        target.buttonNegative = null;
    }
}
