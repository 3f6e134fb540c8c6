/*
 * Contract between the book-detail screen and its presenter and model: the getters supply the ids
 * each request needs, and each finish or pay callback receives a request's result after it
 * completes.
 */
package com.lorvevel.heyni.main.me.bookdetail;

import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.main.teacher.order.ConfirmOrderData;
import com.lorvevel.heyni.mvp.view.BaseView;

public interface BookDetailView extends BaseView{
    void finishData(BookDetailData bookDetailData);
    void finishDataFail();
    String getOrderId();
    void finishCallReadyData(CallReadyData callReadyData);
    String getTeacherId();
    void finishReadyPayData(ConfirmOrderData confirmOrderData);
    void payFinishResult(Boolean result);
    String getBooksId();
}
