/*
 * Lets the presenter read request parameters from the screen and deliver results.
 */
package com.lorvevel.heyni.main.teacher.comment;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface CommentListView extends BaseView {
    void finishData(CommentListData data);

    String getTeacherId();

    String getPage();
}
