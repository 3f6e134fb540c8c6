/*
 * Contract for a view that supplies a page string and receives MyBookData.
 */
package com.lorvevel.heyni.main.me.book;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface MyBookView extends BaseView {

    String getPage();

    void finishData(MyBookData bookPage);
}
