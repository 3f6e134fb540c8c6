package com.lorvevel.heyni.main.teacher.order;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

/**
 * Runs the network calls and passes successful results to the view. Failures fall through to
 * BaseObserver's default handling.
 */
public class OrderTeacherModel {
    private Context context;
    OrderTeacherView registerView;

    public OrderTeacherModel(OrderTeacherView registerView, Context context) {
        this.registerView = registerView;
        this.context = context;
    }

    public void getTeachersFreeTime(String id) {
        HttpData.getInstance().getTeachersFreeTime(id, new BaseObserver<TeacherFreeData>(context) {
            @Override
            public void onSuccess(TeacherFreeData data) {
                registerView.finishData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * params come from the presenter and hold the keys "book_ids" and "tid".
     */
    public void postReady(Map<String ,String> params) {
        HttpData.getInstance().postReady(params, new BaseObserver<ReadyOrderData>(context) {
            @Override
            public void onSuccess(ReadyOrderData data) {
                registerView.finishReadyData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
