/*
 * Contract through which the presenter reads query values and delivers teacher results.
 */
package com.lorvevel.heyni.main.privateclass;

import com.lorvevel.heyni.mvp.view.BaseView;

public interface PrivateView extends BaseView {
    String getType();

    String getPage();

    String getOrderBy();

    void finishData(PrivateData privateData);


}
