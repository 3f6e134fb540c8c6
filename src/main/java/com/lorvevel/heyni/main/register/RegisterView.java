/*
 * Lets RegisterPresenter pull form input from a screen and push back the result.
 */
package com.lorvevel.heyni.main.register;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface RegisterView extends BaseView {


    RegisterParams getRegisterParams();

    void finishData(RegisterData data);
}
