/*
 * Connects the note list view to its model, building the model with the same view and activity it
 * was given.
 */
package com.lorvevel.heyni.main.me.note;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class MyNotePresenter extends BasePresenter<MyNoteView> {
    private MyNoteModel model;
    private Activity activity;
    private MyNoteView view;

    public MyNotePresenter(MyNoteView view,Activity activity){
        this.view = view;
        this.activity = activity;
        this.model = new MyNoteModel(view,activity);
    }

    public void getMyNotes() {
        // The page is read from the view at call time, so the caller must set it before calling.
        String page = view.getPage();
        model.getMyNotes(page);
    }
}
