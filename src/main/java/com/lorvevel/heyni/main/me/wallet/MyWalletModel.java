package com.lorvevel.heyni.main.me.wallet;

import android.content.Context;

import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

public class MyWalletModel {
    MyWalletView myWalletView;
    private Context context;

    public MyWalletModel(MyWalletView myWalletView, Context context) {
        this.myWalletView = myWalletView;
        this.context = context;
    }

    /**
     * A successful response reaches the view with its data. A failure goes to BaseObserver's
     * default handling and then reaches the view as null data.
     */
    public void getMyWallet(String page) {
        HttpData.getInstance().getMyWallet(page, new BaseObserver<MyWalletData>(context) {
            @Override
            public void onSuccess(MyWalletData data) {
                myWalletView.finishData(data);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                myWalletView.finishData(null);
            }
        });
    }
}
