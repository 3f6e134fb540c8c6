/*
 * Sends a profile edit request through HttpData with the given field map and reports success to
 * the view through finishData. Failures go only to BaseObserver's own onFailure, so the view is
 * not told about them.
 */
package com.lorvevel.heyni.main.me.edit;

import android.content.Context;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Map;

public class EditUserInfoModel {
    EditUserInfoView editUserInfoView;
    private Context context;

    public EditUserInfoModel(EditUserInfoView editUserInfoView, Context context) {
        this.editUserInfoView = editUserInfoView;
        this.context = context;
    }

    /**
     * The map is sent as received; the caller decides which keys it holds.
     */
    public void editUserInfo(Map<String, String> map) {
        HttpData.getInstance().editUserInfo(map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                editUserInfoView.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }
        });
    }
}
