/*
 * Reads the collection type from the view and asks an ArticleCollectModel, built in the
 * constructor over the same view and activity, for that type. Results go from the model straight
 * to the view, and no page number is passed along.
 */
package com.lorvevel.heyni.main.me.collect;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class ArticleCollectPresenter extends BasePresenter<ArticleCollectView> {
    private Activity activity;
    private ArticleCollectView articleCollectView;
    private ArticleCollectModel articleCollectModel;

    public ArticleCollectPresenter(ArticleCollectView articleCollectView, Activity activity) {
        this.articleCollectView = articleCollectView;
        this.activity = activity;
        articleCollectModel = new ArticleCollectModel(articleCollectView, activity);
    }

    public void getCollect() {
        String type = articleCollectView.getType();
        articleCollectModel.getCollect(type);
    }


}
