/*
 * Sends the album-detail request through HttpData and passes a successful result to the stored
 * view's finishData. On failure only BaseObserver's own onFailure runs, so the view receives no
 * callback.
 */
package com.lorvevel.heyni.main.sounds.detail;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

public class SoundsDetailModel {
    private Context context;
    SoundsDetailView soundsDetailView;

    public SoundsDetailModel(SoundsDetailView view, Context context) {
        this.soundsDetailView = view;
        this.context = context;
    }

    /**
     * albumId is used as given; the presenter supplies it from the view at call time.
     */
    public void getAlbumDetail(String albumId) {
        HttpData.getInstance().getAlbumDetail(albumId, new BaseObserver<SoundsDetailData>(context) {
            @Override
            public void onSuccess(SoundsDetailData entityData) {
                soundsDetailView.finishData(entityData);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }
        });
    }

}
