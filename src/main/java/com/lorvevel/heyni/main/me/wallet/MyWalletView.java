/*
 * The contract the wallet screen fulfils: getPage supplies the page as text, and finishData
 * receives each response, or null.
 */
package com.lorvevel.heyni.main.me.wallet;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface MyWalletView extends BaseView {

    void finishData(MyWalletData data);
    String getPage();
}
