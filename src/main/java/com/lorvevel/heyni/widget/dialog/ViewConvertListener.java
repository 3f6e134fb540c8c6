package com.lorvevel.heyni.widget.dialog;

/**
 * Fills in a NiceDialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
