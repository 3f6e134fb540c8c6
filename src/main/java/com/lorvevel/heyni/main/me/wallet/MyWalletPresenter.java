/*
 * Turns the activity's request into a model call. It reads the page from the view at that moment,
 * and the model reports back to the same view.
 */
package com.lorvevel.heyni.main.me.wallet;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {
    private Activity activity;
    private MyWalletView view;
    private MyWalletModel model;

    public MyWalletPresenter(MyWalletView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        model = new MyWalletModel(view, activity);
    }

    public void getMyWallet() {
        // Read on each call, so a page change made just before the call is sent.
        String page = view.getPage();
        model.getMyWallet(page);
    }
}
