/*
 * Runs the three recharge network calls through the HttpData singleton and hands each successful
 * reply straight to the view. The option list goes to finishData, the payment token to
 * finishRechargeData and the charge result to payFinish. Failures get only BaseObserver's own
 * handling, so the view receives no callback when a call fails.
 */
package com.lorvevel.heyni.main.me.recharge;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;
import java.util.Map;

public class RechargeModel {
    RechargeView rechargeView;
    private Context context;

    public RechargeModel(RechargeView rechargeView, Context context) {
        this.rechargeView = rechargeView;
        this.context = context;
    }

    public void getRechargeList() {
        HttpData.getInstance().getRechargeList(new BaseObserver<List<RechargeData>>(context) {
            @Override
            public void onSuccess(List<RechargeData> list) {
                rechargeView.finishData(list);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the base handling runs; finishData is not called, so the grid keeps what it
                // showed.
                super.onFailure(code, message);
            }
        });
    }

    public void paymentStart(String payMode, String amount) {
        HttpData.getInstance().paymentStart(payMode, amount, new BaseObserver<PaymentData>(context) {
            @Override
            public void onSuccess(PaymentData paymentData) {
                rechargeView.finishRechargeData(paymentData);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * payMode travels both as its own argument and, from the presenter, inside params.
     */
    public void payment(String payMode, Map<String, String> params) {
        HttpData.getInstance().payment(payMode, params, new BaseObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean result) {
                rechargeView.payFinish(result);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

}
