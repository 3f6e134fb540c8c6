/*
 * Contract between presenter and screen: two result callbacks from the network layer and two
 * getters the presenter reads for request parameters.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.mvp.view.BaseView;

import java.util.List;

public interface TimeZoneView extends BaseView{

    void finishData(List<TimeZoneData> list);
    void finishPutData(IsOk ok);
    String getPage();
    String getSelectTimeZone();
}
