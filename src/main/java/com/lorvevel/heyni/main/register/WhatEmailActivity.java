/*
 * Collects the email address during registration. A text watcher re-runs a regex on each edit and
 * shows or hides the check icon, and the next-step click treats that icon's visibility as its
 * validity flag. On a valid address the email is stored in the RegisterParams received through the
 * intent. It is then sent with a language tag from getLanguage to HttpData.authEmail, and
 * SetPwdActivity is started with the same params only inside onSuccess. The params object is read
 * once in initIntent and changes here only in its email field.
 */
package com.lorvevel.heyni.main.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class WhatEmailActivity extends BaseActivity {


    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.email_address)
    EditText emailAddress;
    @BindView(R.id.email_check)
    ImageView emailCheck;

    /**
     * Registration data carried from the previous screen under the "REGISTER_EXTRA" key; read in
     * initIntent and forwarded to SetPwdActivity.
     */
    private RegisterParams registerParams;

    /**
     * Parcels the params under "REGISTER_EXTRA", the same key initIntent reads back, so both must
     * change together.
     */
    public static void startSelf(Context context, RegisterParams params) {
        Intent intent = new Intent(context, WhatEmailActivity.class);
        intent.putExtra("REGISTER_EXTRA", params);
        context.startActivity(intent);
    }

    @Override
    public void initIntent() {
        registerParams = getIntent().getParcelableExtra("REGISTER_EXTRA");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_what_email);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        emailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String emailRegex = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
                // Pattern.matches compiles the regex on every edit and requires the whole text to
                // match, not just a substring.
                boolean check = Pattern.matches(emailRegex, s.toString());

                // The icon's visibility is the only record of the result; onViewClicked reads it
                // instead of re-running the regex.
                if (check){
                    emailCheck.setVisibility(View.VISIBLE);
                }else {
                    emailCheck.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }


    @OnClick({R.id.icon_back, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.next_step:

                // The text is not trimmed, so a leading or trailing space makes the regex fail and
                // the click reports an email error.
                String email = emailAddress.getText().toString();

                // Empty input gets its own prompt before the format check.
                if (TextUtils.isEmpty(email)){
                    showSnackbar(getString(R.string.input_email),rootView);
                    return;
                }
                // Non-empty text whose check icon is hidden failed the regex on its last edit, so
                // it is rejected here.
                if (TextUtils.isEmpty(email) || emailCheck.getVisibility() != View.VISIBLE) {
                    Snackbar.make(rootView, R.string.email_error, Snackbar.LENGTH_SHORT)
                            .setActionTextColor(Color.WHITE)
                            .setAction("", null)
                            .show();

                } else {
                    // The email is stored on the params before the request, so it stays set even
                    // if authEmail does not succeed; the params move on only inside onSuccess.
                    registerParams.email = email;
                    Map<String, String> map = new HashMap<>();
                    map.put("email", email);
                    map.put("default_lang", getLanguage());

                    // The request map holds the email and the locale tag. Only onSuccess is
                    // overridden, so any other outcome is handled by BaseObserver with the
                    // activity context it was given.
                    HttpData.getInstance().authEmail(map, new BaseObserver<IsOk>(context) {
                        @Override
                        public void onSuccess(IsOk isOk) {
                            SetPwdActivity.startSelf(WhatEmailActivity.this, registerParams);
                        }
                    });
                }

                break;
        }
    }


    /**
     * Maps the configuration locale to the tag sent as default_lang. Chinese with country CN gives
     * "zh-CN", and Chinese with any other country, for example zh_TW, gives "zh-HK". Every other
     * language, including English, gives "en".
     */
    public String getLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if ("zh".equals(language)) {
            if ("CN".equals(country)) {
                return "zh-CN";
            } else {
                return "zh-HK";
            }
        } else if ("en".equals(language)) {
            return "en";
        }

        return "en";

    }

}
