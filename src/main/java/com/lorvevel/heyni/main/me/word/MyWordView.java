/*
 * The contract between the word list screen and its presenter and model: getPage supplies the page
 * as text, and finishData receives each successful page of words.
 */
package com.lorvevel.heyni.main.me.word;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

public interface MyWordView extends BaseView {

    void finishData(List<MyWordData> wordDataList);
    String getPage();
}
