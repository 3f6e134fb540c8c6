/*
 * Turns the activity's request into a model call. It reads the page from the view each time, and
 * the model reports back to the same view.
 */
package com.lorvevel.heyni.main.me.word;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class MyWordPresenter extends BasePresenter<MyWordView> {
    private Activity activity;
    private MyWordView view;
    private MyWordModel model;

    public MyWordPresenter(MyWordView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        model = new MyWordModel(view, activity);
    }

    public void getNewWords() {
        // Read now rather than stored at construction, so a page change made just before the call
        // is sent.
        String page = view.getPage();
        model.getNewWords(page);
    }
}
