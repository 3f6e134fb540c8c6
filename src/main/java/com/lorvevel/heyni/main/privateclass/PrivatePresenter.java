/*
 * Reads type, page and orderBy from the view at call time and passes them to the model, so callers
 * must update the fragment's fields before calling getTeachers.
 */
package com.lorvevel.heyni.main.privateclass;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class PrivatePresenter extends BasePresenter<PrivateView> {

    private PrivateModel model;

    private PrivateView view;
    private Activity activity;

    public PrivatePresenter(PrivateView privateView, Activity activity) {
        this.view = privateView;
        this.activity = activity;
        model = new PrivateModel(view, activity);
    }

    public void getTeachers() {
        String type = view.getType();
        String page = view.getPage();
        String orderBy = view.getOrderBy();
        model.getTeachers(type,page,orderBy);
    }
}
