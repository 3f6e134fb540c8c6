/*
 * Sends the register request through the shared HttpData instance and reports the outcome to the
 * RegisterView. On success it passes on the parsed RegisterData; on failure it shows the server
 * message as a toast.
 */
package com.lorvevel.heyni.main.register;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class RegisterModel {
    private Context context;
    RegisterView registerView;

    public RegisterModel(RegisterView registerView, Context context) {
        this.registerView = registerView;
        this.context = context;
    }

    /**
     * 请求数据
     *
     * @param params
     */
    public void register(Map<String, String> params) {
        HttpData.getInstance().register(params, new BaseObserver<RegisterData>(context) {
            @Override
            public void onSuccess(RegisterData registerData) {
                registerView.finishData(registerData);
            }

            @Override
            public void onFailure(int code, String message) {
                // BaseObserver's own failure handling runs first, then the message is shown to the
                // user.
                super.onFailure(code, message);
                registerView.showToast(message);
            }
        });
    }
}
