/*
 * Sends the comment-list request for one teacher and page, and hands a successful response to the
 * view's finishData.
 */
package com.lorvevel.heyni.main.teacher.comment;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

public class CommentListModel {
    CommentListView commentListView;
    private Context context;

    public CommentListModel(CommentListView view, Context context) {
        commentListView = view;
        this.context = context;
    }


    public void getCommentList(String teacherId, String page) {
        HttpData.getInstance().getCommentList(teacherId, page, new BaseObserver<CommentListData>(context) {
            @Override
            public void onSuccess(CommentListData data) {
                commentListView.finishData(data);
            }

            // Failures go only through BaseObserver's own handling, and finishData runs on success
            // alone.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }
}
