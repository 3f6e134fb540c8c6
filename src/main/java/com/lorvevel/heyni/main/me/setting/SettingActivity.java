/*
 * Settings screen that shows the user's time zone and default language from a UserInfo passed in
 * the launching Intent, opens sub-screens and agreement pages, changes the default language and
 * logs out. Every bound click ends in onViewClicked. The language flow runs through
 * showLanguageDialog, posts the choice to the server, and on success refreshUserInfo reloads user
 * info and restarts MainActivity. The activity registers with EventBus in loadViewLayout and
 * unregisters in onDestroy, so a SetTimeZoneEvent posted while the screen is alive updates the
 * time zone label.
 */
package com.lorvevel.heyni.main.me.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.entity.event.SetTimeZoneEvent;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.main.me.setting.timezone.TimeZoneActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.LocalManageUtil;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.dialog.BaseNiceDialog;
import com.lorvevel.heyni.widget.dialog.NiceDialog;
import com.lorvevel.heyni.widget.dialog.ViewConvertListener;
import com.lorvevel.heyni.widget.dialog.ViewHolder;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.set_notice)
    TextView setNotice;
    @BindView(R.id.set_time_zone)
    TextView setTimeZone;
    @BindView(R.id.set_time_zone_layout)
    RelativeLayout setTimeZoneLayout;
    @BindView(R.id.set_default_language)
    TextView setDefaultLanguage;
    @BindView(R.id.set_default_language_layout)
    RelativeLayout setDefaultLanguageLayout;
    @BindView(R.id.set_feedback)
    TextView setFeedback;
    @BindView(R.id.set_about_app)
    TextView setAboutApp;
    @BindView(R.id.set_update_version)
    TextView setUpdateVersion;
    @BindView(R.id.set_update_version_layout)
    RelativeLayout setUpdateVersionLayout;
    @BindView(R.id.set_exit)
    TextView setExit;
    /**
     * Extra key under which start stores the UserInfo that setListener reads back.
     */
    private static final String KEY_USER = "KEY_USER";
    public static final String KEY_TUTOR_URL = "KEY_TUTOR_URL";
    public static final String KEY_PRIVACY_URL = "KEY_PRIVACY_URL";
    /**
     * Copied from the UserInfo in setListener; a link click opens its page only when the matching
     * URL is non-empty.
     */
    private String serviceAgreementUrl;
    private String selectedLanguageText;
    /**
     * Language codes compared against default_lang. These three get localized labels, and any
     * other code is shown as raw text.
     */
    private static final String ZH_CN = "zh-CN";
    private static final String ZH_HK = "zh-HK";
    private static final String ENGLISH = "en";
    private String tutorAgreementUrl;
    private String privacyPolicyUrl;

    /**
     * Code of the language last chosen in the dialog, set by the OK handler just before it is
     * posted to the server; it is separate from the local of the same name in setListener.
     */
    String defaultLang;

    /**
     * Puts userInfo in the Intent as a Parcelable extra; setListener reads userInfo.user from it,
     * so callers must pass a UserInfo whose user is set.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(KEY_USER, userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be set here, before the view binding looks up its ids.
        setContentView(R.layout.aty_setting);
        // The isRegistered check keeps a repeated call from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops onSetTimeZoneEvent from writing to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The labels come from the Intent's copy of the user, e.g. "zh-HK" shows
        // R.string.chinese_hk, while an unknown code such as "fr" is shown as "fr".
        UserInfo userInfo = getIntent().getParcelableExtra(KEY_USER);
        setTimeZone.setText(userInfo.user.time_zone_text);
        String defaultLang = userInfo.user.default_lang;
        if (ZH_CN.equals(defaultLang)) {
            setDefaultLanguage.setText(R.string.chines_cn);
        } else if (ZH_HK.equals(defaultLang)) {
            setDefaultLanguage.setText(R.string.chinese_hk);
        } else if (ENGLISH.equals(defaultLang)) {
            setDefaultLanguage.setText(R.string.english);
        } else {
            setDefaultLanguage.setText(defaultLang);
        }
        // These URLs feed the three agreement cases in onViewClicked.
        serviceAgreementUrl = userInfo.service_url;
        tutorAgreementUrl = userInfo.register_url;
        privacyPolicyUrl = userInfo.privacy_url;
    }

    @OnClick({R.id.set_notice, R.id.set_time_zone_layout, R.id.set_default_language_layout, R.id.set_feedback, R.id.set_about_app, R.id.set_update_version_layout, R.id.set_exit,R.id.set_modify_password,R.id.set_tutor_agreement,R.id.set_privacy_policy,R.id.set_service_agreement})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, one case for each id listed in @OnClick.
        switch (view.getId()) {
            case R.id.set_notice:
                break;
            case R.id.set_time_zone_layout:
                startActivity(new Intent(getApplicationContext(), TimeZoneActivity.class));
                break;
            case R.id.set_default_language_layout:
                showLanguageDialog();
                break;
            case R.id.set_feedback:
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
                break;
            case R.id.set_about_app:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.set_update_version_layout:
                break;
            case R.id.set_exit:
                // Logout ends the NIM session and blanks the stored access token. It then starts
                // FirstActivity with NEW_TASK and CLEAR_TASK, so the whole back stack, this screen
                // included, is removed and Back cannot return here.
                NIMClient.getService(AuthService.class).logout();
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                Intent homeIntent = new Intent(getApplicationContext(), FirstActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.set_modify_password:
                startActivity(new Intent(getApplicationContext(), ModifyPasswordActivity.class));
                break;
            case R.id.set_tutor_agreement:
                // TextUtils.isEmpty is true for both null and "", so a missing URL makes the click
                // do nothing.
                if (!TextUtils.isEmpty(tutorAgreementUrl)) {
                    WebViewActivity.start(context, tutorAgreementUrl, getString(R.string.tutor_agreement));
                }
                break;
            case R.id.set_privacy_policy:
                if (!TextUtils.isEmpty(privacyPolicyUrl)) {
                    WebViewActivity.start(context, privacyPolicyUrl, getString(R.string.privacy));
                }
                break;
            case R.id.set_service_agreement:
                if (!TextUtils.isEmpty(serviceAgreementUrl)) {
                    WebViewActivity.start(context, serviceAgreementUrl, getString(R.string.service_agreement));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom dialog with dim amount 0.3. Its radio buttons are preselected from the
     * application-wide UserBean rather than from the Intent's copy, so they follow the latest
     * refreshUserInfo.
     */
    public void showLanguageDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_language)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.rb_language_group);
                        RadioButton rb_language_zhCn = (RadioButton) holder.getView(R.id.rb_language_zh_cn);
                        RadioButton rb_language_en = (RadioButton) holder.getView(R.id.rb_language_en);
                        UserBean userBean = GApplication.getInstance().getUserBean();
                        String defaultLang = userBean.default_lang;
                        // Only zh-CN and en have buttons, so for zh-HK or any other code nothing
                        // is preselected.
                        if (ZH_CN.equals(defaultLang)) {
                            rb_language_zhCn.setChecked(true);
                        } else if (ENGLISH.equals(defaultLang)) {
                            rb_language_en.setChecked(true);
                        }
                        holder.setOnClickListener(R.id.base_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // If nothing is checked, OK only closes the dialog.
                                switch (radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.rb_language_en:
                                        selectedLanguageText = getString(R.string.english);
                                        // Written to the field because the server post below reads
                                        // SettingActivity.this.defaultLang.
                                        SettingActivity.this.defaultLang = ENGLISH;
                                        // Saves 3 for English and 1 for Simplified Chinese through
                                        // LocalManageUtil before the server call, so the local
                                        // choice is kept whatever the server answers.
                                        selectLanguage(3);
                                        break;
                                    case R.id.rb_language_zh_cn:
                                        selectedLanguageText = getString(R.string.chines_cn);
                                        SettingActivity.this.defaultLang = ZH_CN;
                                        selectLanguage(1);
                                        break;
                                    default:
                                        return;

                                }
                                // The label changes at once, before the server answers.
                                setDefaultLanguage.setText(selectedLanguageText);
                                //修改默认语言
                                HttpData.getInstance().postDefaultLang(SettingActivity.this.defaultLang, new BaseObserver<IsOk>(context) {
                                    @Override
                                    public void onSuccess(IsOk isOk) {
                                        refreshUserInfo();
                                    }
                                });
                            }
                        });
                        holder.setOnClickListener(R.id.base_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取用户信息
     */
    private void refreshUserInfo() {
        // Sends the device's current default time zone ID, e.g. "Asia/Shanghai", with the info
        // request.
        TimeZone zone = TimeZone.getDefault();
        HttpData.getInstance().initInfo(zone.getID(), new BaseObserver<UserInfo>(context) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null result changes nothing. Otherwise the fresh UserBean replaces the
                // application-wide one before MainActivity.reStart, so the restarted screens read
                // the new language.
                if (userInfo != null) {
                    UserBean userBean = userInfo.user;
                    GApplication.getInstance().setUserBean(userBean);
                    MainActivity.reStart(SettingActivity.this);
                }
            }
        });
    }


    /**
     * Persists the chosen language code locally, using this activity as the context.
     */
    private void selectLanguage(int language) {
        LocalManageUtil.saveSelectLanguage(this, language);
    }

    /**
     * Delivered on the main thread, so setText is allowed; the label shows the event's timeZone
     * text as sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTimeZoneEvent(SetTimeZoneEvent event) {
        setTimeZone.setText(event.timeZone);
    }
}
