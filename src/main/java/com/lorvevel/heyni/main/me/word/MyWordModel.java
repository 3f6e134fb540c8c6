/*
 * Fetches one page of new words through HttpData and hands a successful list to the view's
 * finishData. On failure only BaseObserver's own handling runs, and the view receives no call.
 */
package com.lorvevel.heyni.main.me.word;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

public class MyWordModel {
    MyWordView myWordView;
    private Context context;

    public MyWordModel(MyWordView myWordView, Context context) {
        this.myWordView = myWordView;
        this.context = context;
    }

    public void getNewWords(String page) {
        // page is the string from getPage, such as "1".
        HttpData.getInstance().getNewWords(page, new BaseObserver<List<MyWordData>>(context) {
            @Override
            public void onSuccess(List<MyWordData> data) {
                myWordView.finishData(data);

            }

            @Override
            public void onFailure(int code, String msg) {
                // finishData is not called here, so the view's page and list stay as they were.
                super.onFailure(code, msg);
            }
        });
    }
}
