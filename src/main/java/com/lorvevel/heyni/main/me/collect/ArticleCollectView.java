package com.lorvevel.heyni.main.me.collect;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

/**
 * getType returns the collection type, such as "article".
 */
public interface ArticleCollectView extends BaseView {
    void finishData(List<ArticleCollectData> articleCollectData);
    String getType();

}
