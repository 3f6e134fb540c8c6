/*
 * Fetches one page of notes from the server and hands a successful result straight to the view's
 * finishData.
 */
package com.lorvevel.heyni.main.me.note;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

public class MyNoteModel {
    MyNoteView myNoteView;
    private Context context;
    public MyNoteModel(MyNoteView myNoteView, Context context){
        this.myNoteView = myNoteView;
        this.context = context;
    }

    public void getMyNotes(String page) {
        HttpData.getInstance().getMyNotes(page, new BaseObserver<List<MyNoteData>>(context) {
            @Override
            public void onSuccess(List<MyNoteData> data) {
                myNoteView.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
