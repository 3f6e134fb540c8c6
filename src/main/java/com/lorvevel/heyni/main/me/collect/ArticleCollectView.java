package com.lorvevel.heyni.main.me.collect;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

/**
 * getPage returns the collection type, such as "article", and not a page number.
 */
public interface ArticleCollectView extends BaseView {
    void finishData(List<ArticleCollectData> noteData);
    String getPage();

}
