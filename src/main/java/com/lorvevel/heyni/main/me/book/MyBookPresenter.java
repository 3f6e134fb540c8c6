/*
 * Forwards requests from a MyBookView to a MyBookModel that it builds from the same view and
 * activity. getMyBooks reads the view's current page string at call time and hands it to the
 * model.
 */
package com.lorvevel.heyni.main.me.book;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class MyBookPresenter extends BasePresenter<MyBookView> {
    private MyBookView view;
    private MyBookModel model;

    private Activity activity;

    public MyBookPresenter(MyBookView view, Activity context) {
        this.view = view;
        this.activity = context;
        model = new MyBookModel(view, activity);
    }

    public void getMyBooks(){
        String page = view.getPage();
        model.getMyBooks(page);
    }
}
