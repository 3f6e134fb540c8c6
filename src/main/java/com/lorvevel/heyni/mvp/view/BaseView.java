/*
 * Declares the loading and toast callbacks that the view interfaces here extend.
 */
package com.lorvevel.heyni.mvp.view;

public interface BaseView {
    void showLoading(int type);

    void hideLoading();

    void showToast(String msg);


}
