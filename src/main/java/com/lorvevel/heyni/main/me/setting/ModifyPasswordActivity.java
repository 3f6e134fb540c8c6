/*
 * Changes the password after two local checks. Both fields must be non-empty, and the new password
 * must pass MatchesUtil's format rule. Failures are shown as a snackbar on the root view. Accepted
 * input is posted as old_password and password, and success replaces this screen with the
 * confirmation screen.
 */
package com.lorvevel.heyni.main.me.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.MatchesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: the current one and a new one are posted as old_password and password,
 * and success opens ModifyPasswordCompleteActivity.
 */
public class ModifyPasswordActivity extends BaseActivity {
    /**
     * Anchor for the validation snackbars.
     */
    private View rootView;
    private EditText oldPassword;
    private EditText newPassword;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_modify_password);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        rootView = findViewById(R.id.root_view);
        oldPassword = findViewById(R.id.old_password);
        newPassword = findViewById(R.id.new_password);
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    private void submit() {
        // Neither value is trimmed, so spaces count as characters and are posted exactly as typed.
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        // One message covers either field being empty; the format check only runs once both are
        // filled.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            showSnackbar(R.string.please_input_pwd, rootView);
            return;
        }
        // Only the new password must meet the format rules; the old one is checked by the server.
        if (!MatchesUtil.matchesPassword(newPwd)) {
            showSnackbar(R.string.illegal_password, rootView);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("old_password", oldPwd);
        map.put("password", newPwd);
        // Nothing is done here for a rejected request, so the screen stays open with both entries
        // kept.
        HttpData.getInstance().modifyPassword(map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                // Finishing after starting the confirmation keeps Back there from returning to the
                // form.
                startActivity(new Intent(getApplicationContext(), ModifyPasswordCompleteActivity.class));
                finish();
            }
        });
    }
}
