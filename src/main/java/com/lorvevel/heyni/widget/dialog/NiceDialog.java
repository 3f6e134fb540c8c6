/*
 * A concrete BaseNiceDialog whose layout and binding come from fields set through chained setters
 * after init().
 */
package com.lorvevel.heyni.widget.dialog;

/**
 * BaseNiceDialog configured by chained calls: a layout and a ViewConvertListener that fills it.
 */
public class NiceDialog extends BaseNiceDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        // Zero until setLayoutId is called. The value goes straight to inflate in onCreateView, so
        // it must be set before the dialog is shown.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener the layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
