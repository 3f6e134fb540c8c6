/*
 * Shows the name and email of the account just registered and lets the user log in with it by
 * entering the password again, reusing the login MVP pieces through LoginView and LoginPresenter.
 * initLogic reads the RegisterParams extra that startSelf or SetPwdActivity put in, and getAccount
 * returns its email. The button tap calls presenter.postLogin, and a successful login arrives in
 * finishLogin. That method stores the user in GApplication, starts the NIM instant-messaging login
 * with the account id and token from the response, and saves the access token. MainActivity opens
 * only after the IM login succeeds.
 */
package com.lorvevel.heyni.main.register;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.main.login.LoginData;
import com.lorvevel.heyni.main.login.LoginPresenter;
import com.lorvevel.heyni.main.login.LoginView;
import com.lorvevel.heyni.nim.DemoCache;
import com.lorvevel.heyni.nim.preference.Preferences;
import com.lorvevel.heyni.utils.LocalManageUtil;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.widget.GEditText;

import java.util.Locale;

public class RegisterSuccessActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {


    /**
     * Filled from the REGISTER_EXTRA intent extra in initLogic; stays null when the activity is
     * started without it.
     */
    private RegisterParams registerParams;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.default_avatar)
    ImageView defaultAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.password_et)
    GEditText passwordEt;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * The extra key must match the one initLogic reads.
     */
    public static void startSelf(Context context, RegisterParams registerParams) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("REGISTER_EXTRA", registerParams);
        context.startActivity(intent);
    }

    @Override
    public void finishLogin(LoginData loginData) {


        //统计事件-账户系统
        MobclickAgent.onProfileSignIn(loginData.user.id + "-" + loginData.user.name);
        // Maps the server language code to a stored selection: zh-CN to 1, zh-HK to 2, en to 3.
        // Any other code leaves the saved choice unchanged.
        if ("zh-CN".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 1);
        } else if ("zh-HK".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 2);
        } else if ("en".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 3);
        }
        GApplication.getInstance().setUserBean(loginData.user);
        GApplication.getInstance().setUserInfo(loginData);
        // The IM login uses accid and wy_token from the login response, not the email and password
        // typed here.
        LoginInfo info = new LoginInfo(loginData.user.accid, loginData.user.wy_token);

        RequestCallback callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo info) {
                        LogUtil.e("asker", "云信登录" + info);
                        DemoCache.setAccount(info.getAccount());
                        Preferences.saveUserAccount(info.getAccount());
                        Preferences.saveUserToken(info.getToken());
                        NimUIKit.loginSuccess(info.getAccount());
                        // 进入主界面
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The flags clear the task so back from MainActivity does not return here;
                        // finish also ends this activity.
                        startActivity(intent);

                        finish();

                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.e("asker", "云信登录错误" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.e("asker", "云信登录错误" + exception);
                    }

                };

        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);


        // Runs right after the IM login is started, so the access token is saved whether or not
        // that login later succeeds.
        SharedPreferencesUtil.getInstance(context).setAccessToken(loginData.token);
    }

    @Override
    public String getPassword() {
        String password = passwordEt.getText();
        // An empty password shows a snackbar and returns null instead of the text.
        if (TextUtils.isEmpty(password)) {
            showSnackbar(getString(R.string.please_input_pwd), rootView);
            return null;
        }
        return password;
    }

    /**
     * Uses the email carried in from registration, so initLogic must have read the extra first.
     * Without the extra it is null, and LoginPresenter stops.
     */
    @Override
    public String getAccount() {
        return registerParams == null ? null : registerParams.email;
    }

    @Override
    public String getLanguage() {
        // Builds the language tag from the current locale. For example, zh_CN gives zh-CN, zh_TW
        // gives zh-HK, and fr_FR falls back to en.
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
        } else {
            return "en";
        }
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_register_success);
    }

    @Override
    public void initLogic() {
        registerParams = getIntent().getParcelableExtra("REGISTER_EXTRA");
        if (registerParams != null) {
            // The name is shown last name first; for example, last_name Smith and first_name Ann
            // display as Smith Ann.
            name.setText(registerParams.last_name + " " + registerParams.first_name);
            email.setText(registerParams.email);
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }


    @OnClick({R.id.button, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                presenter.postLogin();
                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }
}
