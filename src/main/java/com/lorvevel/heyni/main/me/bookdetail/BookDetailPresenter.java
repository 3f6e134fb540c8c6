/*
 * Reads the ids each request needs from the BookDetailView, checks the required ones and forwards
 * them to a BookDetailModel built in the constructor over the same view and activity. Results
 * never come back through the presenter, because the model calls the view directly.
 */
package com.lorvevel.heyni.main.me.bookdetail;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BookDetailPresenter extends BasePresenter<BookDetailView> {
    private Activity activity;
    private BookDetailView bookDetailView;
    private BookDetailModel bookDetailModel;

    public BookDetailPresenter(BookDetailView bookDetailView, Activity activity) {
        this.bookDetailView = bookDetailView;
        this.activity = activity;
        bookDetailModel = new BookDetailModel(bookDetailView, activity);
    }

    public void getBookDetail() {
        String orderId = bookDetailView.getOrderId();
        bookDetailModel.getBookDetail(orderId);
    }

    public void getCallReady() {
        String teacherId = bookDetailView.getTeacherId();
        String orderId = bookDetailView.getOrderId();
        // TextUtils.isEmpty is true for both null and "", so a missing teacher id drops the
        // request silently with no view callback; the order id is not checked.
        if (TextUtils.isEmpty(teacherId)) {
            return;
        }
        bookDetailModel.getCallReady(teacherId, orderId);
    }

    public void postConfirmOrder() {
        // The confirm request uses getBooksId rather than getOrderId, and it is skipped when that
        // id is empty.
        String orderId = bookDetailView.getBooksId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        bookDetailModel.postConfirmOrder(orderId);
    }

    public void payment(String paymentMode, String nonce, String amount, String orderId) {
        // paymentMode is passed to the model as its own argument and also goes into the map as
        // "pay_mode"; none of the values are checked, so nulls go in as they are.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("nonce", nonce);
        map.put("pay_mode", paymentMode);
        map.put("order_ids", orderId);
        bookDetailModel.payment(paymentMode, map);
    }


}
