package com.lorvevel.heyni.main.me.book;

import android.content.Context;

public class OverdueBookModel {
    private Context context;
    OverdueBookView overdueBookView;

    public OverdueBookModel(OverdueBookView overdueNoteView, Context context) {
        this.overdueBookView = overdueNoteView;
        this.context = context;
    }

    /**
     * key is the page string from OverdueBookView.getPage().
     */
    public void getOverdueBooks(String key) {

    }
}
