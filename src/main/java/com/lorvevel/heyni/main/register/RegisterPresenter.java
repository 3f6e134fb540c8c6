/*
 * Turns the RegisterParams supplied by the view into the form map for the register call and hands
 * it to RegisterModel, which reports back to the same view.
 */
package com.lorvevel.heyni.main.register;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private RegisterView view;
    private RegisterModel model;
    private Activity activity;

    public RegisterPresenter(RegisterView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        model = new RegisterModel(view, activity);
    }


    public void postRegister() {
        RegisterParams registerParams = view.getRegisterParams();
        // A null means the view rejected the input, as SetPwdActivity does after showing a
        // snackbar for an empty or invalid password, so nothing is sent.
        if (registerParams == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // default_lang is left out when null or empty, while the other fields are put even when
        // null.
        if (!TextUtils.isEmpty(registerParams.default_lang)) {
            params.put("default_lang", registerParams.default_lang);
        }
        params.put("learn_reason", registerParams.learn_reason);
        params.put("first_name", registerParams.first_name);
        params.put("last_name", registerParams.last_name);
        params.put("email", registerParams.email);
        params.put("sex", registerParams.sex);
        params.put("birthday", registerParams.birthday);
        params.put("password", registerParams.password);
        // time_zone comes from the device here, not from registerParams.time_zone, and type is
        // fixed to email.
        params.put("time_zone", TimeZone.getDefault().getID());
        params.put("type", "email");
        model.register(params);
    }
}
