/*
 * Extends BaseView with the inputs and callbacks that ForgotPresenter and ForgotModel use.
 */
package com.lorvevel.heyni.mvp.view;

import com.lorvevel.heyni.entity.IsOk;

public interface ForgotView extends BaseView {
    void onStartGetCode();

    String getCode();

    String getPhonenum();

    void finishCodeData(IsOk isOk);
}
