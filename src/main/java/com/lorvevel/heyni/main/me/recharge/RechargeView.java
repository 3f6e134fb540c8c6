/*
 * Callbacks the model and presenter use to feed results to the recharge screen and to read its
 * chosen amount and pay mode.
 */
package com.lorvevel.heyni.main.me.recharge;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

public interface RechargeView extends BaseView {
    void finishData(List<RechargeData> list);

    float getAmount();

    void finishRechargeData(PaymentData paymentData);

    void showTips(String msgStr);

    String getPayMode();

    void payFinish(Boolean result);
}
