/*
 * Collects a new email address, checks it and sends it through HttpData.editEmail.
 * EditUserInfoActivity starts it for a result through start, and it reuses the forgot-password
 * layout, with setListener replacing the hint, title and description. The right-hand text submits:
 * an empty or badly formed address shows a snackbar and sends nothing.
 */
package com.lorvevel.heyni.main.me.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.MatchesUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyEmailActivity extends BaseActivity {
    /**
     * Extra key shared by the start intent and the result intent.
     */
    public final static String KEY_EMAIL = "KEY_EMAIL";
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.textView2)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.withdraw_content)
    TextView withdrawContent;
    @BindView(R.id.edit_email_address)
    EditText editEmailAddress;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Starts this screen for a result; the new address comes back under KEY_EMAIL only after a
     * successful request.
     */
    public static void start(Activity activity, String email, int requestCode) {
        Intent intent = new Intent(activity, ModifyEmailActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_forget_password);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        editEmailAddress.setHint(getString(R.string.input_email));
        titleText.setText(R.string.update_your_email);
        withdrawContent.setText(R.string.modify_email_desc);
        iconBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initLogic() {

    }

    @OnClick({R.id.icon_back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.right_text:
                // Trimmed first, so an entry of only spaces counts as empty and surrounding spaces
                // are never sent.
                String email = editEmailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showSnackbar(R.string.input_email, rootView);
                    return;
                } else if (!MatchesUtil.matchesEmail(email)) {
                    showSnackbar(R.string.email_error, rootView);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The request body holds only the email key.
                map.put("email", email);
                // On success an empty UserBean is posted on the EventBus, the new address becomes
                // this screen's result under KEY_EMAIL and the completion screen opens, and this
                // screen stays open. Failures get only BaseObserver's handling.
                HttpData.getInstance().editEmail(map, new BaseObserver<IsOk>(context) {
                    @Override
                    public void onSuccess(IsOk data) {
                        EventBus.getDefault().post(new UserBean());
                        // Set before the completion screen opens, so the caller receives the
                        // address once this screen finishes.
                        setResult(RESULT_OK, new Intent().putExtra(KEY_EMAIL, email));
                        startActivity(new Intent(getApplicationContext(), ModifyEmailCompleteActivity.class));
                    }
                });
                break;
        }
    }
}
