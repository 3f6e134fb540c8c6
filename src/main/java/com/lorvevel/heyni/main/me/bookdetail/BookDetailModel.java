/*
 * Sends the book-detail, call-ready, order-confirm and payment requests through the shared
 * HttpData singleton and passes each successful result to the BookDetailView given at
 * construction. Every request is asynchronous, so results reach the view only through the observer
 * callbacks and nothing is returned to the caller. Only getBookDetail tells the view about a
 * failure, through finishDataFail; the other requests leave failures to BaseObserver alone.
 */
package com.lorvevel.heyni.main.me.bookdetail;

import android.content.Context;

import com.lorvevel.heyni.avchat.common.log.LogUtil;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.main.teacher.order.ConfirmOrderData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class BookDetailModel {
    BookDetailView bookDetailView;
    private Context context;

    public BookDetailModel(BookDetailView bookDetailView, Context context) {
        this.bookDetailView = bookDetailView;
        this.context = context;
    }

    public void getBookDetail(String orderId) {
        HttpData.getInstance().getBookDetail(orderId, new BaseObserver<BookDetailData>(context) {

            @Override
            public void onSuccess(BookDetailData bookDetailData) {
                bookDetailView.finishData(bookDetailData);
            }

            @Override
            public void onFailure(int code, String msg) {
                // BaseObserver's own failure handling runs first, and then the view is told the
                // load failed so it can update its state.
                super.onFailure(code, msg);
                bookDetailView.finishDataFail();
            }
        });
    }

    public void getCallReady(String teacherId, String orderId) {
        HttpData.getInstance().getCallReady(teacherId, orderId, new BaseObserver<CallReadyData>(context) {
            @Override
            public void onSuccess(CallReadyData callReadyData) {
                bookDetailView.finishCallReadyData(callReadyData);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the base handling runs here, so the view gets no callback when the
                // call-ready request fails.
                super.onFailure(code, msg);
            }
        });
    }

    public void postConfirmOrder(String orderId) {
        HttpData.getInstance().postConfirmOrder(orderId, new BaseObserver<ConfirmOrderData>(context) {
            @Override
            public void onSuccess(ConfirmOrderData confirmOrderData) {
                // The confirmed order goes to finishReadyPayData; with no onFailure override, a
                // failed confirmation gets only BaseObserver's default handling.
                bookDetailView.finishReadyPayData(confirmOrderData);
            }


        });
    }

    public void payment(String paymentMode, Map<String, String> map) {
        HttpData.getInstance().payment(paymentMode, map, new BaseObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean result) {
                // Logs the raw result before handing it on, so a null result also shows up in the
                // log.
                LogUtil.e("asker", "返回值" + result);
                bookDetailView.payFinishResult(result);
            }


        });
    }


}
