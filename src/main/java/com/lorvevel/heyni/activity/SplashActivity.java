/*
 * Launch screen that decides where the app opens. onCreate stores the screen size and a language
 * code, and pushInitialize obtains permissions, starts the push SDK and picks a route by whether
 * an access token is saved. Both routes pass through checkForUpgrade, whose server answer reaches
 * updateApk. updateApk either shows an update dialog or continues by flag, to getUserInfo
 * (profile, then IM login, then MainActivity) or to goFirstActivity. flag is the state shared
 * across these asynchronous callbacks, so it must be set before checkForUpgrade runs.
 */
package com.lorvevel.heyni.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.entity.UpgradeData;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.grantor.PermissionListener;
import com.lorvevel.heyni.grantor.PermissionsUtil;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.nim.DemoCache;
import com.lorvevel.heyni.nim.preference.Preferences;
import com.lorvevel.heyni.nim.preference.UserPreferences;
import com.lorvevel.heyni.service.GTPushIntentService;
import com.lorvevel.heyni.service.GTPushService;
import com.lorvevel.heyni.service.UpdateService;
import com.lorvevel.heyni.utils.GUtil;
import com.lorvevel.heyni.utils.LocalManageUtil;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.utils.StatusBarUtil;

import java.util.Locale;
import java.util.TimeZone;

public class SplashActivity extends Activity {
    private static final int REQUEST_PERMISSION = 0;
    private static final String TAG = LogUtil.makeLogTag(SplashActivity.class);

    Context context;
    /**
     * 应用推送的跳转数据
     */
    PushTypeData pushTypeData;

    /**
     * Route marker. 1 means a token exists and getUserInfo() is next, -1 means no token and
     * FirstActivity is next, and 0 means no path is chosen yet. updateApk and the dialog's negative
     * button branch on it.
     */
    private int flag = 0;

    /**
     * A Handler built with no Looper binds to the thread that creates it, here the main thread, so
     * handleMessage runs on the UI thread. Message 1 is the no-token route; it is posted with a
     * 3000 ms delay, which keeps the splash visible that long.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Set before the request so updateApk, running later in a callback, takes the
                // FirstActivity branch.
                flag = -1;
                checkForUpgrade();
            }

        }
    };

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMConfigure.setLogEnabled(true);
        // Must be assigned before saveScreenWidthAndHeight and pushInitialize, which pass context
        // to SharedPreferencesUtil.
        context = this;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Extras are absent on a normal launcher start, so pushTypeData stays null and is passed
        // on as null to MainActivity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Same key that getUserInfo uses when forwarding the data to MainActivity.
            pushTypeData = (PushTypeData) bundle.getSerializable("pushTypeData");
        }

        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        saveScreenWidthAndHeight();
        StatusBarUtil.setTransparentForImageView(this, null);

        pushInitialize();

        //获取当前语言
        Locale mLocale = getResources().getConfiguration().locale;
        // This runs after pushInitialize, so a checkForUpgrade started inside it reads the
        // language saved on an earlier launch, not this one.
        String language = mLocale.getLanguage();
        String country = mLocale.getCountry();
        // Codes: zh-CN gives 1, any other zh country (for example zh-TW) gives 2, English and
        // every other language give 3; for example fr-FR gives 3. checkForUpgrade maps these back
        // to "zh-CN", "zh-HK" and "en".
        if ("zh".equals(language)) {
            if ("CN".equals(country)) {
                LocalManageUtil.saveSelectLanguage(context, 1);
            } else {
                LocalManageUtil.saveSelectLanguage(context, 2);
            }
        } else if ("en".equals(language)) {
            LocalManageUtil.saveSelectLanguage(context, 3);
        } else {//只考虑中英文,所有其他语言都按照英文处理
            LocalManageUtil.saveSelectLanguage(context, 3);
        }
    }

    /**
     * 初始化推送
     */
    private void pushInitialize() {
        // Title and texts handed to PermissionsUtil; only the request branch uses them.
        PermissionsUtil.TipInfo tipInfo = new PermissionsUtil.TipInfo(getString(R.string.warning), getString(R.string.have_no_permission), getString(R.string.close_permission), getString(R.string.open_permissions));
        // Both checks must pass, otherwise all four permissions are requested together. The denied
        // callback goes on as the granted one does.
        if (PermissionsUtil.hasPermission(SplashActivity.this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(SplashActivity.this,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest
                        .permission.RECORD_AUDIO)) {
            // The push SDK is started before routing, so it runs on both the token and no-token
            // paths.
            PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);

            // With a token the upgrade check starts at once; without one it waits the 3 s delay.
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken()))
                getInitInfo();
            else {
                // Stores an empty token before message 1 is scheduled.
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                handler.sendEmptyMessageDelayed(1, 3000);
            }


        } else {//申请权限
            PermissionsUtil.requestPermission(SplashActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // Mirrors the already-granted branch above, so both paths reach the same
                    // routing.
                    PushManager.getInstance().initialize(getApplicationContext(), GTPushService.class);

                    if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken()))
                        getInitInfo();
                    else {
                        SharedPreferencesUtil.getInstance(context).setAccessToken("");
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    permissionGranted(permissions);

                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission
                    .RECORD_AUDIO}, true, tipInfo);
        }
        //注册个推服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
    }

    //存储屏幕宽高
    public void saveScreenWidthAndHeight() {
        // getMetrics fills widthPixels and heightPixels for the default display, in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        SharedPreferencesUtil util = SharedPreferencesUtil.getInstance(context);
        util.setScreenWidth(displayMetrics.widthPixels);
        util.setScreenHeight(displayMetrics.heightPixels);
    }

    //获取app所需的基础信息
    public void getInitInfo() {
        // flag must be 1 before checkForUpgrade, because updateApk reads it only when the server
        // replies.
        flag = 1;
        checkForUpgrade();
    }

    /**
     * 初始化消息提醒配置
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the DemoCache default is saved, so a later call reads
        // it from UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);

    }

    /**
     * Only defers to super; pushTypeData, read from the launch intent in onCreate, is not
     * refreshed from this intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking are paired with onPageEnd and onPause below and keyed by class
        // name.
        MobclickAgent.onPageStart(getClass().getName());       //统计页面
        MobclickAgent.onResume(context);        //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1, so leaving within the 3 s does not start checkForUpgrade on a
        // destroyed activity.
        handler.removeMessages(1);
    }

    //检查更新
    private void checkForUpgrade() {
        // The server's newest version goes to updateApk, which offers it or goes on: flag 1 fetches
        // user info, and any other value, including -1 from the delayed message, opens
        // FirstActivity. A failed request goes on the same way (an empty answer offers nothing).
        int language = SharedPreferencesUtil.getInstance(context).getSelectLanguage();
        // Maps the stored code to a language tag; for example 2 sends "zh-HK", and 3 or any other
        // value sends "en".
        HttpData.getInstance().getUpgradeInfo(language == 1 ? "zh-CN" : language == 2 ? "zh-HK" : "en", "android",
                new BaseObserver<UpgradeData>(context) {
                    @Override
                    public void onSuccess(UpgradeData data) {
                        updateApk(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        updateApk(new UpgradeData());
                    }
                });
    }

    private void goFirstActivity() {
        // A first launch (showWelcome still set) opens the guide pages, which clear the flag and go
        // on to FirstActivity; later launches open FirstActivity directly.
        boolean showWelcome = SharedPreferencesUtil.getInstance(context).getShowWelcome();
        if (showWelcome) {
            startActivity(new Intent(context, WelcomeActivity.class));
        } else {
            startActivity(new Intent(this, FirstActivity.class));
        }
        // Finishing removes the splash, so Back from the next screen does not return here.
        finish();
    }


    public void updateApk(final UpgradeData apkInfo) {
        // Offers the update only when is_alert reads "1", a version is given, and it differs from
        // the installed version string. Concatenating with "" lets the check work whatever the
        // field's type. The test is inequality, not ordering: installed "1.2.0" against server
        // "1.3.0", or against "1.1.0", both show the dialog.
        if (TextUtils.equals("1", "" + apkInfo.is_alert) && !TextUtils.isEmpty(apkInfo.version)
                && !TextUtils.equals(GUtil.getCurrentVersion(context), apkInfo.version)) {
            final String updateUrl = apkInfo.download_url;
            // is_force read as "1" makes the dialog's negative button close the splash instead of
            // continuing.
            boolean isForce = TextUtils.equals(apkInfo.is_force + "", "1");
            showApkUpdate(updateUrl, apkInfo.desc, isForce);
        } else {
            if (flag == 1) {
                getUserInfo();
            } else {
                goFirstActivity();
            }
        }
    }

    private void showApkUpdate(final String updateUrl, String changeLog, final boolean isForce) {
        // The dialog has two buttons. The positive one hands the download URL to UpdateService.
        // The negative one either closes the splash (forced update) or continues on the route flag
        // chose.
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setMessage(changeLog);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), UpdateService.class);
                intent.putExtra("url", updateUrl);//给intentServer传递url
                startService(intent);
            }
        });
        builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A forced update gives no way on: the splash finishes and no other screen is
                // started.
                if (isForce) {
                    dialog.dismiss();
                    SplashActivity.this.finish();
                } else {
                    if (flag == 1) {
                        getUserInfo();
                    } else {
                        goFirstActivity();
                    }
                }
            }
        });
        // Not cancelable, so Back or an outside touch cannot dismiss it; the user must press one
        // of the buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sends the device's default time-zone ID, for example "Asia/Shanghai".
        TimeZone timeZoneDefault = TimeZone.getDefault();
        HttpData.getInstance().initInfo(timeZoneDefault.getID(), new BaseObserver<UserInfo>(context) {

            @Override
            public void onSuccess(UserInfo data) {
                // The server's default_lang overrides the locale choice saved in onCreate; any
                // other value leaves the saved code unchanged.
                if ("zh-CN".equals(data.user.default_lang))
                    LocalManageUtil.saveSelectLanguage(SplashActivity.this.context, 1);
                else if ("zh-HK".equals(data.user.default_lang))
                    LocalManageUtil.saveSelectLanguage(SplashActivity.this.context, 2);
                else if ("en".equals(data.user.default_lang))
                    LocalManageUtil.saveSelectLanguage(SplashActivity.this.context, 3);

                // Analytics profile id is the user id and name joined by "-", for example
                // "42-<name>".
                MobclickAgent.onProfileSignIn(data.user.id+"-"+data.user.name);
                //登录云信
                final LoginInfo info = new LoginInfo(data.user.accid, data.user.wy_token);
                //保存用户信息
                GApplication.getInstance().setUserBean(data.user);
                // User data is stored in the application before the IM login, so it is set even
                // when that login fails.
                GApplication.getInstance().setUserInfo(data);
                RequestCallback<LoginInfo> callback =
                        new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                // Account and token are kept in DemoCache and Preferences before
                                // NimUIKit is told of the login and notifications are set up.
                                DemoCache.setAccount(param.getAccount());
                                Preferences.saveUserAccount(param.getAccount());
                                Preferences.saveUserToken(param.getToken());

                                NimUIKit.loginSuccess(param.getAccount());
                                // 初始化消息提醒配置
                                initNotificationConfig();
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the task, so Back from
                                // MainActivity does not land on earlier screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("pushTypeData", pushTypeData);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                // An IM login failure is logged and sends the user to FirstActivity.
                                LogUtil.e("asker", "云信登录错误" + code);
                                goFirstActivity();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                LogUtil.e("asker", "云信登录错误" + exception);
                                goFirstActivity();
                            }
                        };
                // The IM login is asynchronous; only the callback above decides between
                // MainActivity and FirstActivity.
                NIMClient.getService(AuthService.class).login(info).setCallback(callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed profile request drops to FirstActivity.
                goFirstActivity();
            }
        });
    }
}
