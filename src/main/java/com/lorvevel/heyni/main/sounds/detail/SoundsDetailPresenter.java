/*
 * Links the detail view to its model. The constructor builds the model with the same view and
 * activity. getAlbumDetail reads the view's current album id when called and hands it to the
 * model, which reports back to the view through finishData.
 */
package com.lorvevel.heyni.main.sounds.detail;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class SoundsDetailPresenter extends BasePresenter<SoundsDetailView> {
    private SoundsDetailModel model;
    private SoundsDetailView view;
    private Activity activity;

    public SoundsDetailPresenter(SoundsDetailView soundsDetailView, Activity activity) {
        this.view = soundsDetailView;
        this.activity = activity;
        this.model = new SoundsDetailModel(view, activity);
    }

    public void getAlbumDetail(){
        model.getAlbumDetail(view.getAlbumId());
    }

}
