/*
 * Fetches overdue bookings through HttpData and passes each successful result straight to the
 * OverdueBookView's finishData. OverdueBookPresenter builds it with the same view and activity it
 * holds and calls getOverdueBooks.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

public class OverdueBookModel {
    private Context context;
    OverdueBookView overdueBookView;

    public OverdueBookModel(OverdueBookView overdueBookView, Context context) {
        this.overdueBookView = overdueBookView;
        this.context = context;
    }

    public void getOverdueBooks(String key) {
        HttpData.getInstance().getOverdueBooks(new BaseObserver<List<MyBookData.BookBean>>(context) {
            @Override
            public void onSuccess(List<MyBookData.BookBean> data) {
                overdueBookView.finishData(data);
            }
        });
    }
}
