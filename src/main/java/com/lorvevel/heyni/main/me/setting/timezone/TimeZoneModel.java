/*
 * Makes the screen's two network calls through HttpData and hands successful results back to the
 * TimeZoneView. Failures go only to BaseObserver's default handling, so the view gets no callback
 * and its list and selection stay as they were.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import android.content.Context;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.List;

public class TimeZoneModel {
    private Context context;
    TimeZoneView timeZoneView;

    public TimeZoneModel(TimeZoneView timeZoneView, Context context) {
        this.timeZoneView = timeZoneView;
        this.context = context;
    }

    public void getTimeZoneList(String page) {

        // The page string comes unchanged from the presenter, which reads it from the view.
        HttpData.getInstance().getTimeZoneList(page, new BaseObserver<List<TimeZoneData>>(context) {
            @Override
            public void onSuccess(List<TimeZoneData> data) {
                timeZoneView.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }


    public void putTimeZone(String timeZone) {

        // timeZone is the time_zone value of the chosen row.
        HttpData.getInstance().putTimeZone(timeZone, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                // finishPutData runs only on success; the activity then posts its events and
                // refreshes the user.
                timeZoneView.finishPutData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

            }
        });
    }

}
