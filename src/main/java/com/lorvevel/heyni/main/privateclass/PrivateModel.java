/*
 * Sends the teacher list request through the shared HttpData instance and passes a successful
 * PrivateData reply to the view's finishData. On failure only BaseObserver's default handling
 * runs, so this class does not call finishData and does not stop the fragment's refresh or
 * load-more indicators.
 */
package com.lorvevel.heyni.main.privateclass;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

public class PrivateModel {

    PrivateView privateView;

    private Context context;


    public PrivateModel(PrivateView privateView, Context context) {
        this.privateView = privateView;
        this.context = context;
    }

    // 获取老师列表
    public void getTeachers(String type, String page, String orderBy) {
        HttpData.getInstance().getTeachers(type, page, orderBy, new BaseObserver<PrivateData>(context) {
            @Override
            public void onSuccess(PrivateData privateData) {
                privateView.finishData(privateData);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

}
