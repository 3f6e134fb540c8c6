/*
 * Contract for the edit screen: it supplies request fields and receives success results.
 */
package com.lorvevel.heyni.main.me.edit;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.Map;

public interface EditUserInfoView extends BaseView {
    void finishData(IsOk isOk);

    Map<String, String> getParamsMap();
}
