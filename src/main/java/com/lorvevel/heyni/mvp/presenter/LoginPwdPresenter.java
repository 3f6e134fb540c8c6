/*
 * Builds the password-login request from the view's mobile number and password plus device fields,
 * then hands it to LoginPwdModel. That model's observer shows a loading dialog because an Activity
 * is passed. Neither field is checked before sending.
 */
package com.lorvevel.heyni.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.mvp.model.LoginPwdModel;
import com.lorvevel.heyni.mvp.view.LoginPwdView;
import com.lorvevel.heyni.utils.GUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdPresenter extends BasePresenter<LoginPwdView> {
    LoginPwdView loginView;
    Activity activity;
    LoginPwdModel loginModel;

    public LoginPwdPresenter(Activity activity, LoginPwdView loginView) {
        this.loginView = loginView;
        this.activity = activity;
        loginModel = new LoginPwdModel(loginView, activity);
    }

    //密码登录
    public void postLogin() {
        String pwd = loginView.getPwd();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginView.getMobile());
        map.put("password", pwd);
        // A stored device id is preferred; only a null or empty one falls back to GUtil. Both
        // lookups use the base context field, not the activity.
        String deviceId=SharedPreferencesUtil.getInstance(context).getDeviceId();
        map.put("device_id",TextUtils.isEmpty(deviceId)?GUtil.getDeviceId(context):deviceId);
        map.put("device_os","android");
        loginModel.postPwdLogin(map);
    }

}
