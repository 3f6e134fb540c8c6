/*
 * Validates the phone number and code read from the forgot-password view and packs them into
 * request maps for ForgotModel. A failed check shows a toast and returns before any request is
 * sent.
 */
package com.lorvevel.heyni.mvp.presenter;

import android.text.TextUtils;

import com.lorvevel.heyni.mvp.model.ForgotModel;
import com.lorvevel.heyni.mvp.view.ForgotView;
import com.lorvevel.heyni.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgotPresenter extends BasePresenter<ForgotView> {
    ForgotView forgotView;
    ForgotModel forgotModel;

    public ForgotPresenter(ForgotView forgotView) {
        this.forgotView = forgotView;
        // The model gets the context field's value at this moment; the constructor sets nothing
        // before this line, so a later setContext does not reach the model.
        forgotModel = new ForgotModel(forgotView,context);
    }

    public void getCode(String type) {
        String phonenum = forgotView.getPhonenum();
        // The toast text for a rejected number comes from GEditTextUtil; onStartGetCode runs only
        // once the number passes.
        if (!GEditTextUtil.checkPhone(phonenum)){
            forgotView.showToast(GEditTextUtil.checkPhoneErro(phonenum));
            return;
        }
        forgotView.onStartGetCode();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", forgotView.getPhonenum());
        map.put("type", type);
        forgotModel.getCode(map);
    }


    public void submitCode() {
        String code=forgotView.getCode();
        String phonenum=forgotView.getPhonenum();
        if (TextUtils.isEmpty(phonenum)){
            forgotView.showToast("手机号不能为空");
            return;
        }
        if (!GEditTextUtil.checkPhone(phonenum)){
            forgotView.showToast("请输入正确格式的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            forgotView.showToast("验证码不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phonenum);
        map.put("code", code);
        // Unlike getCode, which takes the type from its caller, the type is fixed here.
        map.put("type", "forget");
        forgotModel.submitCode(map);
    }
}
