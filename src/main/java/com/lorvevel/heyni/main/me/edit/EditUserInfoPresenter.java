/*
 * Links the edit screen to its model: editUserInfo pulls the current parameter map from the view
 * and passes it on; the model makes the call and reports back.
 */
package com.lorvevel.heyni.main.me.edit;

import android.app.Activity;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;

import java.util.Map;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {
    private EditUserInfoModel model;
    private EditUserInfoView view;
    private Activity activity;

    public EditUserInfoPresenter(EditUserInfoView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // The model gets the same view, so success goes straight to it, bypassing this presenter.
        model = new EditUserInfoModel(view, activity);
    }

    public void editUserInfo() {
        Map<String, String> map = view.getParamsMap();
        model.editUserInfo(map);
    }
}
