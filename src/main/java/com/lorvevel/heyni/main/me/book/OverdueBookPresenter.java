/*
 * Connects an OverdueBookView to an OverdueBookModel that is built from the same view, so results
 * return to the view that supplied the page. getOverdueBooks reads that page string at call time.
 */
package com.lorvevel.heyni.main.me.book;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class OverdueBookPresenter extends BasePresenter<OverdueBookView> {
    private OverdueBookView view;
    private OverdueBookModel model;

    private Activity activity;

    public OverdueBookPresenter(OverdueBookView view, Activity context) {
        this.view = view;
        this.activity = context;
        model = new OverdueBookModel(view, activity);
    }

    public void getOverdueBooks(){
        String page = view.getPage();
        model.getOverdueBooks(page);
    }
}
