/*
 * Checks the ids the view supplies before asking the model for a teacher's free times or posting a
 * booking. Both calls stop with a toast when the teacher id is empty. postReady also stops when no
 * slot id is stored, and otherwise sends the ids as book_ids and tid.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderTeacherPresenter extends BasePresenter<OrderTeacherView> {

    private OrderTeacherView view;
    private Activity activity;
    private OrderTeacherModel model;

    public OrderTeacherPresenter(OrderTeacherView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The model gets the same view, so server replies reach the activity without passing back
        // through here.
        this.model = new OrderTeacherModel(view, activity);
    }

    public void getTeachersFreeTime() {
        String id = view.getTeacherId();
        if (TextUtils.isEmpty(id)) {
            view.showToast("老师身份错误");
            return;
        }
        model.getTeachersFreeTime(id);
    }

    public void postReady() {
        String id = view.getTeacherId();
        if (TextUtils.isEmpty(id)) {
            view.showToast("老师身份错误");
            return;
        }
        String bookIds = view.getBookId();
        if (TextUtils.isEmpty(bookIds)) {
            view.showToast("暂未选择课程");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("book_ids", bookIds);
        params.put("tid", id);

        model.postReady(params);
    }
}
