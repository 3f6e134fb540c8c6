/*
 * Starts a comment-list request by reading the teacher id and page from the view at call time, so
 * each request uses the page value the activity holds at that moment. It then passes both to its
 * model.
 */
package com.lorvevel.heyni.main.teacher.comment;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class CommentListPresenter extends BasePresenter<CommentListView> {
    private CommentListView view;
    private Activity activity;
    private CommentListModel model;

    public CommentListPresenter(CommentListView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The model gets the same view, so responses go straight back to the activity.
        model = new CommentListModel(view, activity);
    }

    public void getCommentList() {
        String teacherId = view.getTeacherId();
        String page = view.getPage();
        model.getCommentList(teacherId, page);
    }
}
