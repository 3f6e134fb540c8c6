/*
 * A confirmation screen shown after a reset email is requested. It reuses the
 * aty_withdraw_complete layout with its title and body text replaced. setListener fills in the
 * text and hides the back icon. Both the icon and the button lead to goMain, which returns to
 * LoginActivity and finishes this screen.
 */
package com.lorvevel.heyni.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

public class ForgetPasswordCompleteActivity extends BaseActivity {


        @BindView(R.id.icon_back)
        ImageView iconBack;
        @BindView(R.id.button)
        Button button;
        @BindView(R.id.complete_title)
        TextView completeTitle;
        @BindView(R.id.complete_content)
        TextView completeContent;

        @Override
        protected void loadViewLayout() {
                setContentView(R.layout.aty_withdraw_complete);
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
        public void initIntent() {

        }

        @Override
        public void setListener() {
                completeTitle.setText(R.string.send_email_complete);
                completeContent.setText(R.string.forget_send_email);
                // INVISIBLE keeps the icon's space in the layout, and an invisible view gets no
                // taps, so in practice only the button reaches goMain.
                iconBack.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.icon_back, R.id.button})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.icon_back:
                                goMain();
                                break;
                        case R.id.button:
                                goMain();
                                break;
                }
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task back to the top and
         * closes the screens above it, such as the reset request screen. The finish call closes
         * this screen in either case.
         */
        public void goMain(){
                Intent intent  = new Intent (getApplicationContext(), LoginActivity.class);
                intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
                startActivity (intent) ;
                finish();
        }
}
