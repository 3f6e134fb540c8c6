/*
 * Performs the two network calls for the checkout screen through HttpData and sends each
 * successful result back to the ReadyOrderView. postConfirmOrder delivers the confirmed order to
 * finishData, and payment delivers the server's Boolean to payFinishResult. Failures go only to
 * BaseObserver's default handling, and the view gets no callback.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.content.Context;

import com.lorvevel.heyni.avchat.common.log.LogUtil;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class ReadyOrderModel {

    ReadyOrderView readyOrderView;
    private Context context;

    public ReadyOrderModel(ReadyOrderView view, Context context) {
        this.readyOrderView = view;
        this.context = context;
    }

    public void postConfirmOrder(Map<String, String> map) {
        HttpData.getInstance().postConfirmOrder(map, new BaseObserver<ConfirmOrderData>(context) {
            @Override
            public void onSuccess(ConfirmOrderData data) {
                readyOrderView.finishData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Nothing reaches the view on failure, so the screen stays as it is.
                super.onFailure(errorCode, msg);
            }
        });
    }

    //支付
    public void payment(String payMode, Map<String, String> map) {
        // payMode is passed separately from the map, which also carries it as pay_mode.
        HttpData.getInstance().payment(payMode, map, new BaseObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean data) {
                LogUtil.e("asker", "返回值" + data);
                readyOrderView.payFinishResult(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }


}
