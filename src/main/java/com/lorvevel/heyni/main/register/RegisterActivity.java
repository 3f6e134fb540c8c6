/*
 * Shows the email registration screen with email and password fields, a register button and a link
 * to the login screen. Taps on either control go through onViewClicked. The register tap hands off
 * to RegisterPresenter, which asks this view for RegisterParams and reports a created account back
 * through finishData.
 */
package com.lorvevel.heyni.main.register;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.main.login.LoginActivity;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {


    @BindView(R.id.register_email)
    EditText registerEmail;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.go_login)
    TextView goLoginText;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_register);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void finishData(RegisterData data) {
        // A null result shows nothing; any non-null account shows the success toast and moves to
        // login.
        if (data != null) {
            showToast("注册成功");
            goLogin();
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


    @OnClick({R.id.button, R.id.go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                presenter.postRegister();
                break;
            case R.id.go_login:
                goLogin();
                break;
        }


    }

    private void goLogin() {
        // The two flags start LoginActivity in a fresh task and clear the existing one, so back
        // does not return to registration.
        startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public RegisterParams getRegisterParams() {
        return null;
    }
}
