/*
 * Callbacks used by the detail presenter and model: getAlbumId supplies the id to load, and
 * finishData receives the loaded album.
 */
package com.lorvevel.heyni.main.sounds.detail;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface SoundsDetailView extends BaseView {
    void finishData(SoundsDetailData data);

    String getAlbumId();
}
