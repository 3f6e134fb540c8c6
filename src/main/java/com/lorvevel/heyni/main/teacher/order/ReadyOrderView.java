/*
 * Links ReadyOrderActivity with its presenter and model: the getters supply request inputs, and
 * finishData and payFinishResult receive network results.
 */
package com.lorvevel.heyni.main.teacher.order;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface ReadyOrderView extends BaseView {
    public String getTeacherId();
    public String getBooksId();
    public void finishData(ConfirmOrderData data);
    public void payFinishResult(Boolean res);
    public String getPayMode();
}
