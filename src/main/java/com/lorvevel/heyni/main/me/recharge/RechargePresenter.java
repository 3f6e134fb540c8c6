/*
 * Validates the pay request before the model calls the server, and builds the charge parameters.
 * Replies return from the model to the view directly, not through this class.
 */
package com.lorvevel.heyni.main.me.recharge;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<RechargeView> {
    private Activity activity;
    private RechargeModel model;
    private RechargeView view;

    public RechargePresenter(RechargeView view, Activity context) {
        this.view = view;
        this.activity = context;
        model = new RechargeModel(view, context);
    }

    public void getRechargeList() {
        model.getRechargeList();
    }

    public void paymentStart() {
        String payMode = view.getPayMode();
        if (TextUtils.isEmpty(payMode)) {
            view.showTips(activity.getString(R.string.pay_mode_error));
            return;
        }
        float amount = view.getAmount();
        // Catches an unchosen option, which leaves the activity's amount at 0.
        if (amount <= 0) {
            view.showTips(activity.getString(R.string.pay_amount_error));
            return;
        }
        // A chosen 50 option reaches the model as "50.0".
        model.paymentStart(payMode, amount + "");
    }

    public void payment(String payMode, String nonce, String amount, String currency) {
        // Keys amount, nonce and pay_mode make up the whole params map.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("nonce", nonce);
        map.put("pay_mode", payMode);
        model.payment(payMode, map);

    }
}
