/*
 * Shows the recharge success page on a layout shared with withdrawals, fills in the recharge texts
 * at setup, and returns to the wallet from its button.
 */
package com.lorvevel.heyni.main.me.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;

public class RechargeCompleteActivity extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.complete_title)
    TextView completeTitle;
    @BindView(R.id.complete_content)
    TextView completeContent;

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_withdraw_complete);
    }

    @Override
    public void setListener() {
        completeTitle.setText(R.string.charge_success);
        completeContent.setText(R.string.recharge_success_desc);
        button.setText(R.string.back_to_wallet);
        // INVISIBLE hides the back icon but keeps its space in the layout, and the hidden icon
        // receives no clicks.
        iconBack.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.icon_back, R.id.button})
    public void onViewClicked(View view) {
        // The back icon is bound to this handler too, but it does nothing here.
        if (view.getId() == R.id.button) {
            goToWallet();
        }
    }

    public void goToWallet() {
        Intent intent = new Intent(getApplicationContext(), MyWalletActivity.class);
        // CLEAR_TOP brings back an existing MyWalletActivity and closes the activities above it in
        // the task, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
