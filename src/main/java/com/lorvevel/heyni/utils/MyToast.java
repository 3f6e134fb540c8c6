package com.lorvevel.heyni.utils;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast with its own window animation.
 */
public class MyToast {

    /**
     * A toast whose window uses animStyle for its enter/exit animation. Toast has no public setter
     * for it, so the style goes into the window parameters of its internal TN; where those cannot
     * be reached the toast keeps the default animation.
     */
    public static Toast makeTextAnim(Context context, String msg, int duration, int animStyle) {
        Toast toast = Toast.makeText(context, msg, duration);
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            ((WindowManager.LayoutParams) paramsField.get(tn)).windowAnimations = animStyle;
        } catch (Exception e) {
            LogUtil.e("MyToast", "window animation not set: " + e);
        }
        return toast;
    }
}
