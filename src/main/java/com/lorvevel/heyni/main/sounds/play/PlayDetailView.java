/*
 * Callbacks the play screen implements: it supplies the article id and receives the detail and
 * collect results.
 */
package com.lorvevel.heyni.main.sounds.play;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.mvp.view.BaseView;

public interface PlayDetailView extends BaseView {

    void finishData(PlayDetailData data);

    String getArticleId();

    void finishCollectArticle(IsOk isOk);
}
