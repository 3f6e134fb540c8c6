/*
 * Sends the password-recovery requests through the shared HttpData client. Each request is wrapped
 * in a BaseObserver built from the stored context, so the loading dialog appears only if that
 * context is an Activity. The code check hands the server's IsOk to the view. Failures of both
 * requests fall through to BaseObserver's default handling.
 */
package com.lorvevel.heyni.mvp.model;

import android.content.Context;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.mvp.view.ForgotView;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class ForgotModel {
    ForgotView forgotView;
    Context context;

    public ForgotModel(ForgotView forgotView, Context context) {
        this.forgotView = forgotView;
        this.context = context;
    }

    public void getCode(Map<String, String> map) {
        HttpData.getInstance().getCode(map,new BaseObserver<IsOk>(context) {
            // A successful send reports nothing to the view; the presenter has already called
            // onStartGetCode before sending.
            @Override
            public void onSuccess(IsOk isOk) {

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void submitCode(Map<String, String> map) {
        HttpData.getInstance().submitCode(map,new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                forgotView.finishCodeData(isOk);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
