/*
 * Lets the user pick one recharge option from a three-column grid and pay for it through the
 * Braintree drop-in screen. The presenter loads the options into finishData, and a tap in the
 * adapter calls onChanged, which keeps exactly one item selected and stores its value in amount.
 * The pay button has the presenter validate the choice and fetch a client token.
 * finishRechargeData opens the drop-in screen with that token, and onActivityResult passes the
 * returned nonce and amount back for the charge. payFinish then signals the new balance and opens
 * the completion screen.
 */
package com.lorvevel.heyni.main.me.recharge;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.utils.LogUtil;
import com.lorvevel.heyni.widget.GTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseMvpActivity<RechargeView, RechargePresenter> implements RechargeView, RechargeAdapter.onItemCheckChangedListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_total)
    TextView rechargeTotal;
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * The adapter was built on this very list, so finishData refills it in place rather than
     * replacing it.
     */
    private List<RechargeData> rechargeDataList = new ArrayList<>();
    private RechargeAdapter adapter;
    /**
     * Request code for the drop-in screen; onActivityResult ignores results under any other code.
     */
    public static final int PAY_REQUEST_CODE = 515;
    /**
     * Price of the chosen option; it stays 0 until onChanged runs, so the presenter rejects
     * payment before any choice.
     */
    private float amount;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recharge);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(RechargeActivity.this, GApplication.getInstance().getUserInfo().recharge_url, getString(R.string.direction));
            }
        });
        // The adapter must exist before finishData runs, since finishData calls it directly.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new RechargeAdapter(rechargeDataList, this, this);
        recyclerView.setAdapter(adapter);
        rechargeTotal.setText(String.format(getString(R.string.recharge_total), 0));
    }

    @Override
    public void finishData(List<RechargeData> list) {
        if (list != null) {
            rechargeDataList.clear();
            rechargeDataList.addAll(list);
            adapter.setNewData(rechargeDataList);
        }
    }

    @Override
    public float getAmount() {
        return amount;
    }

    @Override
    public void finishRechargeData(PaymentData paymentData) {
        // A null reply from the server opens nothing, leaving the user on this screen.
        if (paymentData != null) {
            DropInRequest dropInRequest = new DropInRequest()
                    .clientToken(paymentData.token);
            startActivityForResult(dropInRequest.getIntent(this), PAY_REQUEST_CODE);
        }
    }

    @Override
    public void showTips(String msg) {
        showSnackbar(msg, rootView);
    }

    @Override
    public String getPayMode() {
        // The mode is fixed, so the presenter's empty-mode check always passes here.
        return "paypal";
    }

    @Override
    public void payFinish(Boolean result) {
        showTips(getString(R.string.pay_success));
        // A fresh UserBean is posted as a signal to EventBus subscribers.
        EventBus.getDefault().post(new UserBean());
        UserBean userBean = GApplication.getInstance().getUserBean();
        if (userBean != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "支付成功");
            map.put("user", userBean.name);
            MobclickAgent.onEvent(context, "paySuccess", map);
        }
        // Tells MyWalletActivity (REQUEST_RECHARGE) to reload the balance.
        setResult(RESULT_OK);
        // This screen is not finished here, so the result set above reaches the caller only when
        // it closes later.
        startActivity(new Intent(getApplicationContext(), RechargeCompleteActivity.class));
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

        presenter.getRechargeList();
    }

    @Override
    public RechargePresenter initPresenter() {
        return new RechargePresenter(this, this);
    }

    @OnClick(R.id.recharge_btn)
    public void onViewClicked() {
        UserBean userBean = GApplication.getInstance().getUserBean();
        if (userBean != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "立即支付");
            map.put("user", userBean.name);
            MobclickAgent.onEvent(context, "pay", map);
        }
        // The analytics event above is skipped when there is no UserBean, but payment starts
        // either way.
        presenter.paymentStart();
    }

    @Override
    public void onChanged(int pos) {
        // Keeps a single choice: with three options and pos 1, items 0 and 2 get isSelect false
        // and item 1 gets true.
        for (int i = 0; i < rechargeDataList.size(); i++) {
            if (i == pos) {
                rechargeDataList.get(i).isSelect = true;
            } else {
                rechargeDataList.get(i).isSelect = false;
            }
        }
        RechargeData rechargeData = rechargeDataList.get(pos);
        if (rechargeData != null) {
            // An option with amount 50 sets this float to 50.0 and shows 50 in the total text.
            amount = rechargeData.amount;
            rechargeTotal.setText(String.format(getString(R.string.recharge_total), rechargeData.amount));
        } else {
            // Only reached if the list holds a null element; amount then keeps its previous value.
            rechargeTotal.setText("");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PAY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
                String nonce = result.getPaymentMethodNonce().getNonce();
                // amount + "" turns 50.0f into "50.0" before it reaches the presenter.
                presenter.payment("paypal", nonce, amount + "", "");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled drop-in is only logged; the user stays here and can choose again.
                LogUtil.e("asker", "取消");
            } else {
                // Any other result code is treated as an error, and its exception is read from the
                // drop-in error extra.
                Exception exception = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                LogUtil.e("asker", "支付失败" + exception.getLocalizedMessage());
            }
        }
    }
}
