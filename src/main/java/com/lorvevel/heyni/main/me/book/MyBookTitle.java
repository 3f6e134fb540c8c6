/*
 * A list entry holding a heading string. getItemType tags it with MyBookAdapter.TYPE_TITLE, which
 * sets it apart from BookBean entries, whose type is TYPE_ITEM.
 */
package com.lorvevel.heyni.main.me.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyBookTitle implements MultiItemEntity {

    public String title;

    public MyBookTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return MyBookAdapter.TYPE_TITLE;
    }
}
