/*
 * Turns the view's data into request parameters for ReadyOrderModel. postConfirmOrder checks the
 * ids and builds the confirm request. payment builds the charge request from the drop-in nonce.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ReadyOrderPresenter extends BasePresenter<ReadyOrderView>{
    private ReadyOrderView view;
    private Activity activity;

    private ReadyOrderModel model;

    public ReadyOrderPresenter(ReadyOrderView view, Activity activity) {
        this.view = view;
        this.activity = activity;

        // The model gets the same view, so its results go straight to the activity and not through
        // this presenter.
        model = new ReadyOrderModel(view,activity);
    }

    /**
     * Stops with a toast at the first empty id, so no request is made without both. Example:
     * teacherId "12" with empty book ids shows only the course toast.
     */
    public void postConfirmOrder(){
        String teacherId = view.getTeacherId();
        if(TextUtils.isEmpty(teacherId)){
            view.showToast("老师身份错误");
            return;
        }
        String booksId = view.getBooksId();
        if(TextUtils.isEmpty(booksId)){
            view.showToast("暂未选择课程");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("book_ids",booksId);
        map.put("tid",teacherId);
        // The pay mode is fixed here rather than read from getPayMode.
        map.put("pay_mode","paypal");
        model.postConfirmOrder(map);
    }

    /**
     * Values are sent as strings; amount is the order's difference text, passed through unchanged.
     */
    public void payment(String pay_mode, String nonce, String amount, String order_ids) {
        Map<String,String> map = new HashMap<>();
        map.put("amount",amount);
        map.put("nonce",nonce);
        map.put("pay_mode",pay_mode);
        map.put("order_ids",order_ids);
        model.payment(pay_mode, map);
    }

}
