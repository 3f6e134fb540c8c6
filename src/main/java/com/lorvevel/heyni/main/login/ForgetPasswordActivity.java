/*
 * A screen that takes an email address and requests a password reset for it. The back icon closes
 * the screen and the right-hand text submits. On submit, the trimmed address is checked first for
 * emptiness and then for email format, and each failure is shown as a snackbar on the root view.
 * Only a valid address goes to HttpData.forgetPassword. A successful response opens
 * ForgetPasswordCompleteActivity, and this screen is not finished there.
 */
package com.lorvevel.heyni.main.login;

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
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.MatchesUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
        @BindView(R.id.icon_back)
        ImageView iconBack;
        @BindView(R.id.right_text)
        TextView rightText;
        @BindView(R.id.edit_email_address)
        EditText editEmailAddress;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        @Override
        protected void loadViewLayout() {
                setContentView(R.layout.aty_forget_password);
        }

        /**
         * Returns false for the base class's swipe-back flag.
         */
        @Override
        public boolean getSwipeBackEnable() {
                return false;
        }

        /**
         * The remaining BaseActivity hooks need no work here, because the click handler does all
         * of it.
         */
        @Override
        public void initRefPush() {

        }

        @Override
        public void initLogic() {

        }

        @Override
        public void initIntent() {

        }

        @Override
        public void setListener() {

        }

@OnClick({R.id.icon_back, R.id.right_text})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.icon_back:
                                finish();
                                break;
                        case R.id.right_text:
                                // Trimming first means an address of only spaces counts as empty
                                // and gets the input prompt, not the format error.
                                String email=editEmailAddress.getText().toString().trim();
                                if (!TextUtils.isEmpty(email)){
                                    if (MatchesUtil.matchesEmail(email)){
                                        Map<String,String> map=new HashMap<>();
                                        map.put("email", email);
                                        // The request map carries the single key email. Only
                                        // onSuccess is overridden, so any other outcome is left to
                                        // BaseObserver, which receives this screen's context.
                                        HttpData.getInstance().forgetPassword(map, new BaseObserver<IsOk>(context) {
                                            @Override
                                            public void onSuccess(IsOk isOk) {
                                                startActivity(new Intent(getApplicationContext(), ForgetPasswordCompleteActivity.class));
                                            }
                                        });
                                    }else {
                                        showSnackbar(getString(R.string.email_error),rootView);
                                    }
                                } else {
                                    showSnackbar(getString(R.string.input_email),rootView);
                                }
                                break;
                }
        }
}
