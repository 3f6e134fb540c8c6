/*
 * Final step of email registration: takes the RegisterParams received in the REGISTER_EXTRA intent
 * extra, asks for a password, and submits everything through RegisterPresenter. The next-step tap
 * calls postRegister, which calls back into getRegisterParams for validated input. A created
 * account returns through finishData, which forwards the same params, now including the password,
 * to RegisterSuccessActivity.
 */
package com.lorvevel.heyni.main.register;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.utils.MatchesUtil;

import java.util.Locale;
import java.util.TimeZone;

public class SetPwdActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView{

    /**
     * Read from the intent in initLogic and completed by getRegisterParams before it is sent.
     */
    private RegisterParams registerParams;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.show_password)
    CheckBox showPassword;
    @BindView(R.id.password)
    EditText passwordEt;
    @BindView(R.id.root_view)
    View rootView;

    public static void startSelf(Context context, RegisterParams registerParams) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("REGISTER_EXTRA", registerParams);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_set_pwd);
    }

    @Override
    public void setListener() {

        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the field uses the masking password variation and the toggle label
                // is set to show. When unchecked, the text becomes visible and the label is set to
                // gone.
                if (isChecked) {
                    //隐藏密码
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    showPassword.setText(R.string.show);
                } else {
                    //显示密码
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPassword.setText(R.string.gone);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character and focus returns to the field.
                passwordEt.setSelection(passwordEt.getText().toString().length());
                passwordEt.requestFocus();
            }
        });
    }

    @Override
    public void initLogic() {
        registerParams = getIntent().getParcelableExtra("REGISTER_EXTRA");
    }

    @Override
    public void finishData(RegisterData data) {
        // The RegisterData from the server is not used; only the local registerParams is passed
        // on.
        showToast(getString(R.string.register_success));
        goLogin(data);
    }

    private void goLogin(RegisterData data) {
        //跳转登录界面
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("REGISTER_EXTRA", registerParams);
        // The flags start RegisterSuccessActivity in a new task and clear the old one, so back
        // cannot return to the registration screens.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public RegisterParams getRegisterParams() {
        // time_zone and default_lang are set before the password checks, so they are written into
        // registerParams even when null is returned.
        TimeZone tz = TimeZone.getDefault();
        registerParams.time_zone = tz.getID();
        registerParams.default_lang = getLanguage();
        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showSnackbar(getString(R.string.please_input_pwd), rootView);
            return null;
        }
        // MatchesUtil decides which passwords are allowed; a rejected one shows a snackbar, and
        // the null return stops postRegister.
        if (!MatchesUtil.matchesPassword(password)) {
            showSnackbar(getString(R.string.illegal_password), rootView);
            return null;
        }
        registerParams.password = password;
        return registerParams;
    }

    @OnClick({R.id.icon_back, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.next_step:
                presenter.postRegister();
                break;
        }
    }
    /**
     * Always returns one of zh-CN, zh-HK or en; for example, zh_TW gives zh-HK and de_DE gives en.
     * Because the result is never empty, RegisterPresenter always includes default_lang.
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
        } else {
            return "en";
        }
    }
}
