/*
 * Builds the login request from the view's inputs and hands it to LoginModel. Each input is read
 * and checked in order, and the request is only sent when both the email and password come back
 * non-empty.
 */
package com.lorvevel.heyni.main.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class LoginPresenter extends BasePresenter<LoginView> {

    private Activity activity ;
    private LoginModel model;
    private LoginView view;

    public LoginPresenter(LoginView view, Activity activity) {
        this.view = view ;
        this.activity = activity;
        model = new LoginModel(view, activity);
    }

    public void postLogin() {
        // Each getter shows its own error and returns null on bad input, so an empty result simply
        // stops here. The password is only read once the email passes.
        String email = view.getAccount();
        if (TextUtils.isEmpty(email)) {
            return;
        }
        String password = view.getPassword();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String language=view.getLanguage();
        TimeZone timezone = TimeZone.getDefault ();

        // The type is always email. For example, a default zone of Asia/Shanghai sends
        // local_time_zone Asia/Shanghai, and LoginActivity supplies default_lang as en, zh-CN or
        // zh-HK.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("type", "email");
        map.put("default_lang", language);
        map.put("local_time_zone", timezone.getID ());
        model.postLogin(map);
    }
}
