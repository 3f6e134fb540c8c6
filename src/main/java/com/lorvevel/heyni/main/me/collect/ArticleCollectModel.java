/*
 * Requests the collected items of the given type through HttpData and passes the returned list to
 * ArticleCollectView.finishData on success. The request carries only the type. On failure only
 * BaseObserver's handling runs, so the view receives no callback.
 */
package com.lorvevel.heyni.main.me.collect;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

public class ArticleCollectModel {
    ArticleCollectView articleCollectView;

    public ArticleCollectModel(ArticleCollectView articleCollectView, Context context) {
        this.articleCollectView = articleCollectView;
        this.context = context;
    }

    private Context context;

    public void getCollect(String type) {
        HttpData.getInstance().getCollect(type, new BaseObserver<List<ArticleCollectData>>(context) {
            @Override
            public void onSuccess(List<ArticleCollectData> articleCollectData) {
                // The list is passed on unchecked; finishData skips list updates when it is null.
                articleCollectView.finishData(articleCollectData);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

}
