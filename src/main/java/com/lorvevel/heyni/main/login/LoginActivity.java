/*
 * Email login screen acting as the view for LoginPresenter and LoginModel. The presenter pulls the
 * account, password and language from it, and the model's result returns through finishLogin.
 * finishLogin saves the app language, stores the user in GApplication, starts the NIM sign-in with
 * credentials from the response, and saves the access token. Only a successful NIM sign-in
 * configures notifications and opens MainActivity in a fresh task. A NIM failure is only logged
 * and leaves this screen open.
 */
package com.lorvevel.heyni.main.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.nim.DemoCache;
import com.lorvevel.heyni.nim.preference.Preferences;
import com.lorvevel.heyni.nim.preference.UserPreferences;
import com.lorvevel.heyni.utils.LocalManageUtil;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.utils.MatchesUtil;
import com.lorvevel.heyni.widget.GEditText;

import java.util.Locale;
import java.util.TimeZone;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.login_account)
    GEditText loginAccount;
    @BindView(R.id.login_password)
    GEditText loginPassword;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.to_forget)
    TextView toForget;
    @BindView(R.id.root_view)
    View rootView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_login);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        // Logs the device's default time zone. LoginPresenter sends that zone's id as
        // local_time_zone.
        TimeZone timezone = TimeZone.getDefault ();
        String value="TimeZone   "+timezone.getDisplayName (false,TimeZone.SHORT)+" Timezon id :: "+timezone.getID ();
        LogUtil.e("asker","    "+value);
    }

    @Override
    public LoginPresenter initPresenter() {
        // Passes this activity both as the view and as the Android context the model's network
        // observer needs.
        return new LoginPresenter(this, this) ;
    }

    @Override
    public String getAccount() {
        // On bad input it shows a snackbar and returns null, so the presenter's isEmpty check
        // stops the request. Emptiness is checked before format, so a blank field gets the input
        // prompt.
        String account = loginAccount.getText().trim();
        if (TextUtils.isEmpty(account)) {
            showSnackbar(R.string.input_email, rootView);
            return null;
        } else if (!MatchesUtil.matchesEmail(account)) {
            showSnackbar(R.string.email_error, rootView);
            return null;
        }
        return account;
    }

    @Override
    public String getPassword() {
        // Only emptiness is checked. Surrounding spaces are trimmed off before the password is
        // sent.
        String password = loginPassword.getText().trim();
        if (TextUtils.isEmpty(password)) {
            showSnackbar(R.string.please_input_pwd, rootView);
            return null;
        }
        return password;
    }

    @Override
    public String getLanguage() {
        // Maps the configured locale to one of three codes. Chinese with country CN gives zh-CN,
        // and Chinese with any other country gives zh-HK. Every other language, English included,
        // stays en; for example, a zh_TW locale sends zh-HK.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String type = "en";
        if ("zh".equals(language)) {
            if ("CN".equals(country)) {
                type = "zh-CN";
            } else {
                type = "zh-HK";
            }
        } else if ("en".equals(language)) {
        }
        return type;
    }

    @Override
    public void finishLogin(LoginData loginData) {
        // Maps the server's default_lang to saved language index 1, 2 or 3. Any other value leaves
        // the saved choice unchanged.
        if ("zh-CN".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 1);
        } else if ("zh-HK".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 2);
        } else if ("en".equals(loginData.user.default_lang)) {
            LocalManageUtil.saveSelectLanguage(context, 3);
        }
        // Signs the analytics profile in with the id and name joined by a hyphen; for example, id
        // 42 and name test give 42-test.
        MobclickAgent.onProfileSignIn(loginData.user.id + "-" + loginData.user.name);
        GApplication.getInstance().setUserBean(loginData.user);
        GApplication.getInstance().setUserInfo(loginData);
        // The NIM credentials are the user's accid and wy_token, separate from the app token saved
        // below.
        LoginInfo info = new LoginInfo(loginData.user.accid, loginData.user.wy_token);


        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.e("asker", "云信登录" + param);
                        // Caches the account NIM reports in memory and persists the account and
                        // token through Preferences. It then tells the UI kit before setting up
                        // notifications.
                        DemoCache.setAccount(param.getAccount());
                        Preferences.saveUserAccount(param.getAccount());
                        Preferences.saveUserToken(param.getToken());
                        NimUIKit.loginSuccess(param.getAccount());
                        initNotificationConfig() ;

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so the main screen becomes
                        // its root and back does not return to login or the reset screens.
                        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) ;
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
        // The NIM login is asynchronous. The callback runs later, and the token save below does
        // not wait for it.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);


        // The app access token is saved whether or not the NIM login later succeeds.
        SharedPreferencesUtil.getInstance(context).setAccessToken(loginData.token);
    }

    /**
     * Applies the saved notification toggle and status-bar config. When no config has been saved
     * yet, the DemoCache default is stored first, so later calls read it from UserPreferences.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @OnClick({R.id.to_forget, R.id.button, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_forget:
                startActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
                break;
            case R.id.icon_back:
                finish();
                break;
            // Validation lives in the presenter, which reads the fields back through getAccount
            // and getPassword.
            case R.id.button:
                presenter.postLogin();
                break;
        }
    }

}
