/*
 * Contract the note list screen implements: it supplies the page number and receives each fetched
 * result.
 */
package com.lorvevel.heyni.main.me.note;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

public interface MyNoteView extends BaseView {
    void finishData(List<MyNoteData> noteDataList);

    String getPage();
}
