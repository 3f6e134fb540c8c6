/*
 * Contract the overdue screen fulfils: it supplies the page string and receives each loaded page
 * of bookings.
 */
package com.lorvevel.heyni.main.me.book;

import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

public interface OverdueBookView extends BaseView {

    String getPage();

    void finishData(List<MyBookData.BookBean> overdueBookPage);
}
