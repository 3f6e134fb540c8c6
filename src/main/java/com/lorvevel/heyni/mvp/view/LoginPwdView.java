/*
 * Extends BaseView with the mobile and password getters and the login result callback.
 */
package com.lorvevel.heyni.mvp.view;

import com.lorvevel.heyni.entity.LoginEntity;

public interface LoginPwdView extends BaseView {

    String getPwd();

    void finishData(LoginEntity loginEntity);

    String getMobile();

    public static int WARN_TYPE_1 = 0x201;
}
