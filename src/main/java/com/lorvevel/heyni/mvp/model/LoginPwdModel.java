/*
 * Posts the password login map through HttpData and passes the resulting LoginEntity to the view
 * on success. There is no onFailure override, so server and network errors get BaseObserver's
 * default toast handling.
 */
package com.lorvevel.heyni.mvp.model;

import android.content.Context;

import com.lorvevel.heyni.entity.LoginEntity;
import com.lorvevel.heyni.mvp.view.LoginPwdView;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class LoginPwdModel {
    LoginPwdView loginView;
    private Context context;

    public LoginPwdModel(LoginPwdView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    public void postPwdLogin(Map<String,String> param){
        HttpData.getInstance().postLoginPwd(param, new BaseObserver<LoginEntity>(context) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                loginView.finishData(loginEntity);
            }
        });
    }
}
