/*
 * Sends the play screen's network requests through the shared HttpData instance and passes each
 * successful result to the matching PlayDetailView callback. Both requests are asynchronous, and
 * each reports back only on success; on failure the view gets no callback.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.content.Context;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

public class PlayDetailModel {
    PlayDetailView playDetailView;
    private Context context;

    public PlayDetailModel(PlayDetailView playDetailView, Context context) {
        this.playDetailView = playDetailView;
        this.context = context;
    }

    public void getPlayDetail(String id) {
        HttpData.getInstance().getPlayDetail(id, new BaseObserver<PlayDetailData>(context) {
            @Override
            public void onSuccess(PlayDetailData data) {
                // The whole parsed detail object goes to the view, which is responsible for
                // filling the screen.
                playDetailView.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go only to BaseObserver's default handling, so the view is never told
                // the detail load failed.
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * Sends the article id with a type of "article" to HttpData.cancelCollect and passes the IsOk
     * result to finishCollectArticle.
     */
    public void collectArticle(String article_id) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "article");
        HttpData.getInstance().cancelCollect(article_id, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                playDetailView.finishCollectArticle(isOk);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
