/*
 * Reads request parameters from the view at call time and forwards them to a TimeZoneModel, which
 * reports results to the same view. The view must set its selection before putTimeZone is called.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

public class TimeZonePresenter extends BasePresenter<TimeZoneView> {

    private TimeZoneView view;
    private Activity activity;
    private TimeZoneModel model;

    public TimeZonePresenter(TimeZoneView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The model gets the activity as the Context for its network observers.
        model = new TimeZoneModel(view, this.activity);
    }

    public void getTimeZoneList() {
        String page = view.getPage();
        model.getTimeZoneList(page);
    }

    public void putTimeZone() {
        String timeZone = view.getSelectTimeZone();
        model.putTimeZone(timeZone);
    }
}
