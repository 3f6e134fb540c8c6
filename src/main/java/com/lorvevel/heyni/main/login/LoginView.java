/*
 * The contract the presenter uses to read validated login input and to deliver the server's login
 * result.
 */
package com.lorvevel.heyni.main.login;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface LoginView extends BaseView {
    String getAccount() ;
    String getPassword() ;
    String getLanguage() ;

    void finishLogin(LoginData loginData) ;
}
