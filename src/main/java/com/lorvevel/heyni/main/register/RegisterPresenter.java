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


    /**
     * A null from the view stops here, and no request is sent.
     */
    public void postRegister() {
        RegisterParams registerParams = view.getRegisterParams();
        if (registerParams == null) {
            return;
        }
        Map<String, String> paramsss = new HashMap<>();
        // default_lang is sent only when non-empty. Every other field is put even when null.
        if (!TextUtils.isEmpty(registerParams.default_lang)) {
            paramsss.put("default_lang", registerParams.default_lang);
        }
        paramsss.put("learn_reason", registerParams.learn_reason);
        paramsss.put("first_name", registerParams.first_name);
        paramsss.put("last_name", registerParams.last_name);
        paramsss.put("email", registerParams.email);
        paramsss.put("sex", registerParams.sex);
        paramsss.put("birthday", registerParams.birthday);
        paramsss.put("password", registerParams.password);
        // time_zone always comes from the device, for example "Asia/Shanghai", and overrides any
        // value in the params.
        paramsss.put("time_zone", TimeZone.getDefault().getID());
        // This flow always registers with type "email".
        paramsss.put("type", "email");
        model.register(paramsss);
    }
}
