/*
 * Lets presenter and model read the teacher and slot ids and hand server replies back.
 */
package com.lorvevel.heyni.main.teacher.order;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface OrderTeacherView extends BaseView {
    void finishData(TeacherFreeData data);

    void finishReadyData(ReadyOrderData data);

    String getTeacherId();

    String getBookId();
}
