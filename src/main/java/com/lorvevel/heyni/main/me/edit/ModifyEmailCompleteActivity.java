/*
 * Shows a confirmation screen after an email has been sent. It reuses the withdraw-complete layout
 * and fills it with email-specific title and body text. setListener writes into views bound from
 * that layout, so loadViewLayout must run before it. The hidden back icon and the button both lead
 * to goMain, which returns to MainActivity and closes this screen.
 */
package com.lorvevel.heyni.main.me.edit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;

public class ModifyEmailCompleteActivity extends BaseActivity {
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
    public void setListener() {
        completeTitle.setText(R.string.send_email_complete);
        completeContent.setText(R.string.already_send_email);
        // INVISIBLE hides the icon but keeps its space in the layout, and a hidden view takes no
        // taps, so the button is the on-screen way out.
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

    public void goMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        //关闭其他所有界面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here also removes this screen when MainActivity was not already in the task to
        // be cleared down to.
        finish();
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
    public void initLogic() {

    }
}
