package com.lorvevel.heyni.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.main.register.RegisterParams;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.Locale;

/**
 * Entry screen for a logged-out user: log in, sign up (the register wizard starts at the language
 * step) or read the registration and privacy agreements.
 */
public class FirstActivity extends BaseActivity {
    Button btnLogin;
    Button btnRegister;
    VideoView mVideoView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_first);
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

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
            case R.id.btn_register:
                // Flag 1 continues into the wizard, which fills these params step by step.
                SetLanguageActivity.start(context, 1, new RegisterParams());
                break;
            case R.id.register_protocol:
                openProtocol(true);
                break;
            case R.id.private_protocol:
                openProtocol(false);
                break;
        }
    }

    /**
     * The agreement URLs come from the server for the device language, so they are fetched on each
     * tap.
     */
    private void openProtocol(final boolean register) {
        HttpData.getInstance().getProtocol(getLanguage(), new BaseObserver<ProtocolData>(context) {
            @Override
            public void onSuccess(ProtocolData data) {
                if (register) {
                    WebViewActivity.start(context, data.register_url, getString(R.string.service_agreement));
                } else {
                    WebViewActivity.start(context, data.privacy_url, getString(R.string.privacy));
                }
            }
        });
    }

    /**
     * Maps the device locale to a default_lang code: zh-CN for zh with country CN, zh-HK for any
     * other zh, en otherwise.
     */
    private String getLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        if ("zh".equals(locale.getLanguage())) {
            return "CN".equals(locale.getCountry()) ? "zh-CN" : "zh-HK";
        }
        return "en";
    }
}
