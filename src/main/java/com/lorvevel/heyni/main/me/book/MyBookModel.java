/*
 * Keeps the MyBookView and Context passed in by MyBookPresenter, which calls getMyBooks with the
 * view's page string.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Context;

public class MyBookModel {
    private Context context;
    MyBookView myBookView;

    public MyBookModel(MyBookView myBookView, Context context) {
        this.myBookView = myBookView;
        this.context = context;
    }

    public void getMyBooks(String key) {

    }
}
