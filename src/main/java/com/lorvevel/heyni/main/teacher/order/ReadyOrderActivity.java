/*
 * Shows a booking summary for one teacher's lesson from the ReadyOrderData in the launch intent,
 * and drives checkout through ReadyOrderPresenter. The pay button asks the presenter to confirm
 * the order. finishData then either opens the Braintree drop-in, when there is a price and a
 * token, or goes straight to CompleteOrderActivity. The drop-in result returns through
 * onActivityResult, which hands the nonce to the presenter's payment call, and payFinishResult
 * then reports success and opens the completion screen. Back, by button or key, always returns
 * RESULT_OK with the launching intent to the caller.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReadyOrderActivity extends BaseMvpActivity<ReadyOrderView, ReadyOrderPresenter> implements ReadyOrderView {

    /**
     * Extra keys written by startSelf and read back in initLogic.
     */
    public static final String ORDER_DATA = "ORDER_DATA";
    public static final String TEACHER_ID = "TEACHER_ID";

    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.book_date)
    TextView bookDate;
    @BindView(R.id.book_time)
    TextView bookTime;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_avatar)
    ImageView teacherAvatar;
    @BindView(R.id.book_tips)
    TextView bookTips;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.deposit_balance)
    TextView depositBalance;

    /**
     * Set once in initLogic; getBooksId and onActivityResult dereference it without a null check.
     */
    private ReadyOrderData orderData;
    private String teacherId;

    /**
     * Launches for a result so the caller receives the RESULT_OK that returnToOrder sets when the
     * user backs out; requestCode is passed through unchanged.
     */
    public static void startSelf(Activity activity, ReadyOrderData orderData, String teacherId,int requestCode) {
        Intent intent = new Intent(activity, ReadyOrderActivity.class);
        intent.putExtra(ORDER_DATA, orderData);
        intent.putExtra(TEACHER_ID, teacherId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public ReadyOrderPresenter initPresenter() {
        return new ReadyOrderPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_ready_order);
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
        orderData = getIntent().getParcelableExtra(ORDER_DATA);
        teacherId = getIntent().getStringExtra(TEACHER_ID);
        // Without order data the views keep their layout defaults and only teacherId is set.
        if (orderData != null) {
            Locale myLocale = getResources().getConfiguration().locale;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_appointment), myLocale);
            // A null date, from an unparseable day, skips both the date line and the countdown.
            Date date = convertDateTimeFormat();
            if (date != null) {
                String timeStr = simpleDateFormat.format(date);
                bookDate.setText(timeStr);
                // The countdown is set only when the formatted date is non-empty.
                if(!timeStr.equals("")) {
                    bookTips.setText(getTimeRemaining(date));
                }
            }
            bookTime.setText(orderData.time);
            teacherName.setText(orderData.name);
            GlideUtil.getInstance().loadCornerImage(getApplicationContext(),teacherAvatar, orderData.logo,4);

            // Both balances go through the amount_cad resource as strings; the deposit is the
            // fixed string "5.00", not a value from orderData.
            walletBalance.setText(String.format(getString(R.string.amount_cad),orderData.available));
            depositBalance.setText(String.format(getString(R.string.amount_cad),"5.00"));

            // sufficiency 0 replaces the button label with the amount due from difference; any
            // other value leaves the layout's label.
            if (orderData.sufficiency == 0){
                btnPayment.setText(String.format(getString(R.string.amount_due),orderData.difference));
            }
        }
    }

    /**
     * Builds the lesson start from day ("MM.dd") and the part of time before the dash ("HH:mm").
     * Example: day "03.15" and time "14:30-15:00" parse to 15 March, the year is replaced by the
     * current year, and the start "14:30" writes hour 14 and minute 30 into the calendar.
     */
    public Date convertDateTimeFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        try {
            calendar.setTime(simpleDateFormat.parse(orderData.day));
            // The pattern has no year, so parsing yields the epoch year and the current year is
            // put in its place.
            calendar.set(Calendar.YEAR, yearInt);
            String startHourStr = orderData.time.split("-")[0];
            String hourStr = startHourStr.split(":")[0];
            String minuteStr = startHourStr.split(":")[1];
            int hourInt = Integer.parseInt(hourStr);
            int minuteInt = Integer.parseInt(minuteStr);
            calendar.set(Calendar.HOUR, hourInt);
            calendar.set(Calendar.MINUTE, minuteInt);
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Whole minutes until the date are split into hours and the remainder. Example: 150 minutes
     * ahead gives 2 h 30 m, and 45 minutes gives 0 h 45 m. A past date gives 0 hours and a
     * negative minute count.
     */
    public String getTimeRemaining(Date date) {
        Date nowTime = new Date();
        long diff = date.getTime() - nowTime.getTime();
        long minutes = diff / (60 * 1000);
        long hours = 0;
        if (minutes > 59) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        return String.format(getResources().getString(R.string.class_starts_in), hours, minutes);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btn_payment, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment:
                // The presenter checks teacherId and book ids first and may stop with a toast
                // before any request.
                presenter.postConfirmOrder();
                break;
            case R.id.icon_back:
                returnToOrder();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts the back key before normal dispatch, so leaving always goes through
        // returnToOrder and sets a result.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            returnToOrder();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void returnToOrder() {
        // Returns the launching intent itself, so the caller gets back its own ORDER_DATA and
        // TEACHER_ID extras.
        this.setResult(RESULT_OK,getIntent());
        finish();
    }

    private BraintreeFragment braintreeFragment;
    /**
     * Opens the Braintree drop-in UI with the server-issued client token; its outcome arrives in
     * onActivityResult under PAY_REQUEST_CODE.
     */
    public void onBraintreeSubmit(String token) {
        DropInRequest dropInRequest = new DropInRequest()
                .clientToken(token);
        startActivityForResult(dropInRequest.getIntent(this), PAY_REQUEST_CODE);
    }

    /**
     * Used only for the drop-in launch, so onActivityResult can tell that result apart.
     */
    public static final int PAY_REQUEST_CODE = 0x201;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == PAY_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                DropInResult dropInResult = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // send the payment method nonce to the server
                String nonce = dropInResult.getPaymentMethodNonce().getNonce();
                // Sends the nonce with difference as the amount and the order ids from
                // confirmOrderData, which finishData stored before opening the drop-in.
                presenter.payment("paypal", nonce, ""+orderData.difference, confirmOrderData.order_ids);
            }else if(resultCode == RESULT_CANCELED){
                // the user canceled
                LogUtil.e("asker", "取消");
            }else{
                // the error is passed back as an exception extra
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                LogUtil.e("asker", "支付失败"+error.getLocalizedMessage());
            }
        }
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getBooksId() {
        return orderData.book_ids;
    }

    /**
     * Kept from the confirm-order response so the later payment call can send its order_ids.
     */
    private ConfirmOrderData confirmOrderData;
    @Override
    public void finishData(ConfirmOrderData data) {
        if(data != null){
            confirmOrderData = data;
            // The payment UI opens only when pay_price is positive and a token is present.
            // Otherwise the order counts as done: an analytics event is logged and the completion
            // screen opens. A null response does nothing.
            if(data.pay_price > 0 && !TextUtils.isEmpty(data.pay_token)){    //有钱付钱
                onBraintreeSubmit(data.pay_token);
            }else{
                UserBean userBean = GApplication.getInstance().getUserBean();
                if(userBean!=null){
                    Map<String,String> eventMap = new HashMap<>(2);
                    eventMap.put("type","预约成功");
                    eventMap.put("user",userBean.name);
                    MobclickAgent.onEvent(context, "bookSuccess",eventMap);
                }
                //跳转成功页面
                Intent intent = new Intent(getApplicationContext(), CompleteOrderActivity.class);
                intent.putExtra("order", orderData);
                startActivity(intent);
            }
        }
    }

    @Override
    public void payFinishResult(Boolean res) {
        // The Boolean is not inspected; any successful response shows the success message and
        // continues.
        Snackbar.make(rootView, R.string.pay_success, Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE)
                .setAction("", null).show();
        UserBean userBean = GApplication.getInstance().getUserBean();
        if(userBean!=null){
            Map<String,String> eventMap = new HashMap<>(2);
            eventMap.put("type","预约成功");
            eventMap.put("user",userBean.name);
            MobclickAgent.onEvent(context, "bookSuccess",eventMap);
        }
        //跳转成功页面
        Intent intent = new Intent(getApplicationContext(), CompleteOrderActivity.class);
        // The completion screen gets the same ReadyOrderData; this activity is not finished and
        // stays on the stack.
        intent.putExtra("order", orderData);
        startActivity(intent);
    }

    @Override
    public String getPayMode() {
        // The presenter uses a fixed "paypal" mode and does not call this getter.
        return null;
    }
}
