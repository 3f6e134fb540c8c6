/*
 * Sends the login fields to the server through HttpData.postLogin and passes the parsed LoginData
 * to the view's finishLogin. Only success is overridden, so other outcomes are left to
 * BaseObserver, which holds the context.
 */
package com.lorvevel.heyni.main.login;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class LoginModel {
    private Context context ;
    LoginView loginView;

    public LoginModel(LoginView loginView, Context context) {
        this.loginView = loginView ;
        this.context = context;
    }

    public void postLogin(Map<String, String> map) {

        HttpData.getInstance().postLogin(map, new BaseObserver<LoginData>(context) {
            @Override
            public void onSuccess(LoginData loginData) {
                loginView.finishLogin(loginData);
            }
        });
    }
}
