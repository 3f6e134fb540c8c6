/*
 * Sends the two requests behind the booking screen through the shared HttpData client and reports
 * results to the OrderTeacherView. getTeachersFreeTime hands a parsed TeacherFreeData to
 * finishData, and postReady hands a ReadyOrderData to finishReadyData. Failures go only to
 * BaseObserver's own handling, so the view gets no callback and its grid and state stay as before.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class OrderTeacherModel {
    /**
     * Passed to each BaseObserver this class creates.
     */
    private Context context;
    OrderTeacherView orderTeacherView;

    public OrderTeacherModel(OrderTeacherView orderTeacherView, Context context) {
        this.orderTeacherView = orderTeacherView;
        this.context = context;
    }

    public void getTeachersFreeTime(String id) {
        HttpData.getInstance().getTeachersFreeTime(id, new BaseObserver<TeacherFreeData>(context) {
            @Override
            public void onSuccess(TeacherFreeData data) {
                orderTeacherView.finishData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    public void postReady(Map<String ,String> params) {
        HttpData.getInstance().postReady(params, new BaseObserver<ReadyOrderData>(context) {
            @Override
            public void onSuccess(ReadyOrderData data) {
                orderTeacherView.finishReadyData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
