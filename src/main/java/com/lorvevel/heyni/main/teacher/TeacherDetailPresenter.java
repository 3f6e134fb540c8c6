/*
 * Reads the current teacher id from the view on every call and, if it is not empty, passes it to a
 * TeacherDetailModel. That model is built in the constructor with the same view and activity, so
 * results come back through the view's finish methods. A null or empty id makes each method return
 * without starting a request.
 */
package com.lorvevel.heyni.main.teacher;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {

    private TeacherDetailView view;
    private Activity activity;
    private TeacherDetailModel model;

    public TeacherDetailPresenter(TeacherDetailView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        model = new TeacherDetailModel(view, activity);
    }

    public void getTeachersDetail() {

        String teacherId = view.getTeacherId();

        // TextUtils.isEmpty is true for both null and an empty id, so neither case starts a
        // request.
        if (TextUtils.isEmpty(teacherId)) return;


        model.getTeachersDetail(teacherId);
    }


    public void getCallReady() {

        String teacherId = view.getTeacherId();

        if (TextUtils.isEmpty(teacherId)) return;


        model.getCallReady(teacherId);
    }

    public void collectTeacher() {

        String id = view.getTeacherId();
        if (TextUtils.isEmpty(id)) return;
        model.collectTeacher(id);
    }

    public void cancelCollect() {

        String id = view.getTeacherId();
        if (TextUtils.isEmpty(id)) return;
        model.cancelCollect(id);
    }
}
