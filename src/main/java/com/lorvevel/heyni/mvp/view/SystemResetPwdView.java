/*
 * Extends BaseView with password, mobile and code getters plus a LoginEntity result callback.
 */
package com.lorvevel.heyni.mvp.view;

import com.lorvevel.heyni.entity.LoginEntity;

public interface SystemResetPwdView extends BaseView {
  String getPassword();

  void finshData(LoginEntity loginEntity);

  String getMobile();

  String getCode();
}
