/*
 * Connects the play screen to its model: each call reads the current article id from the view and
 * forwards it to the model, which reports results back through the same view.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class PlayDetailPresenter extends BasePresenter<PlayDetailView> {
    private PlayDetailModel model;
    private Activity activity;
    private PlayDetailView view;

    public PlayDetailPresenter(PlayDetailView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.model = new PlayDetailModel(view, activity);
    }

    public void getPlayDetail() {
        // The id is read from the view on each call rather than stored, so a changed id is picked
        // up by the next request.
        model.getPlayDetail(view.getArticleId());
    }

    public void collectArticle() {
        model.collectArticle(view.getArticleId());
    }
}
