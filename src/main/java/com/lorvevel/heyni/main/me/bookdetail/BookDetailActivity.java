/*
 * Shows one booking's details and runs the actions a booking allows: cancel, start a video call,
 * pay, add a calendar reminder and message the teacher. initLogic reads the BookBean extra and
 * asks the presenter for the details. The BookDetailView callbacks (finishData,
 * finishCallReadyData, finishReadyPayData, payFinishResult) receive the presenter's answers.
 * finishData stores detailData and sets the screen up for the booking's state. The click handlers
 * and most getters read detailData afterwards. Payment goes through a Braintree drop-in screen
 * started for result, and its nonce is handed back to the presenter in onActivityResult.
 */
package com.lorvevel.heyni.main.me.bookdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.avchat.AVChatKit;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.grantor.PermissionListener;
import com.lorvevel.heyni.grantor.PermissionsUtil;
import com.lorvevel.heyni.main.me.book.MyBookData;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.main.teacher.order.CompleteOrderActivity;
import com.lorvevel.heyni.main.teacher.order.ConfirmOrderData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.CalendarReminderUtils;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.HttpUtil;
import com.lorvevel.heyni.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BookDetailActivity extends BaseMvpActivity<BookDetailView, BookDetailPresenter> implements BookDetailView {

    /**
     * Intent extra key for the Parcelable booking; both starters write it and initLogic reads it
     * back into bookBean.
     */
    public static final String BOOK_BEAN = "BOOK_BEAN";
    /**
     * Intent extra key for an int flag; initLogic hides the bottom layout only when it is -2, and
     * treats a missing extra as -1.
     */
    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    @BindView(R.id.book_detail_left_btn)
    View bookDetailLeftBtn;
    @BindView(R.id.book_detail_right_btn)
    Button bookDetailRightBtn;
    @BindView(R.id.book_learn_time)
    TextView bookLearnTime;
    @BindView(R.id.book_time)
    TextView bookTime;
    @BindView(R.id.book_tips)
    TextView bookTips;
    @BindView(R.id.book_add_calendar)
    Button bookAddCalendar;
    @BindView(R.id.tips_content)
    TextView tipsContent;
    @BindView(R.id.book_teacher_name)
    TextView bookTeacherName;
    @BindView(R.id.book_teacher_avatar)
    ImageView bookTeacherAvatar;
    @BindView(R.id.bottom_layout)
    View bottomView;
    @BindView(R.id.book_detail_pay_btn)
    Button btnPay;
    @BindView(R.id.bottom_linear)
    View bottomLinear;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.activity_title)
    TextView title;

    /**
     * Booking passed in by the caller; its id is the order id that getOrderId returns, so it must
     * be set before any request that needs the order id.
     */
    private MyBookData.BookBean bookBean;
    /**
     * Stays null until finishData receives a non-null result; getTeacherId, getBooksId, getAccount
     * and the call, pay, calendar and analytics code all dereference it.
     */
    private BookDetailData detailData;

    /**
     * Request code for the Braintree drop-in; onActivityResult acts only on results that carry
     * this code.
     */
    public final static int PAY_REQUEST_CODE = 0x0201;

    /**
     * Starts for result so the caller gets RESULT_OK back after a successful cancel, which is set
     * in the cancel handler just before finish.
     */
    public static void startSelf(Activity activity, MyBookData.BookBean bookBean, int requestCode) {
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra(BOOK_BEAN, bookBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts without a result; the flag is stored under EXTRA_FLAG, and -2 hides the bottom
     * layout.
     */
    public static void startWithFlag(Context context, MyBookData.BookBean bookBean, int flag) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(BOOK_BEAN, bookBean);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Fills the screen from the loaded detail, then lets the booking state override default
     * visibilities; a null argument leaves the views and detailData unchanged.
     */
    @Override
    public void finishData(BookDetailData detailData) {
        Locale locale = getResources().getConfiguration().locale;
        if (detailData != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_appointment), locale);
            this.detailData = detailData;
            Date current = new Date();
            // started_at is in seconds, so it is scaled to milliseconds before subtracting; a
            // start 10 minutes ahead gives 600000.
            long millisLeft = (detailData.started_at*1000l) - current.getTime();
            // This also holds once the start time has passed, because millisLeft is then negative.
            if (millisLeft <= 5 * 60000l) {
                // Switches the call button to the clickable background once the start is at most 5
                // minutes (300000 ms) away.
                bookDetailRightBtn.setBackground(getResources().getDrawable(R.drawable.fill_round_clickable));
            }
            bookTime.setText(detailData.time);
            bookTeacherName.setText(detailData.teacher_name);
            GlideUtil.getInstance().loadCornerImage(context, bookTeacherAvatar, detailData.teacher_logo, 4);
            String appoint = simpleDateFormat.format(new Date(detailData.started_at * 1000l));
            bookLearnTime.setText(appoint);
            // Integer division truncates, and hours only split off above 59 minutes: 5,400,000 ms
            // gives 90 minutes, then 1 hour 30 minutes; 45 minutes stays 0 hours 45 minutes.
            long minutes = millisLeft / 60000l;
            long hours = 0;
            if (minutes > 59) {
                hours = minutes / 60;
                minutes = minutes % 60;
            }
            String hintText = String.format(context.getString(R.string.class_starts_in), hours, minutes);
            bookTips.setText(hintText);
            // Defaults before the state switch: call/cancel row shown, pay button hidden,
            // appointment title; state 10 and any state not listed keep exactly these.
            bottomLinear.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.appointment));
            switch (detailData.state) {
                // State -99 hides the countdown tip and both action areas and makes the calendar
                // button unclickable.
                case -99: {
                    bookTips.setVisibility(View.GONE);
                    bottomLinear.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    bookAddCalendar.setClickable(false);
                    break;
                }
                case 10: {

                    break;
                }
                // State 0 swaps the call/cancel row for the pay button, which shows book_fee
                // through the amount_due format, and retitles the screen as unpaid.
                case 0: {
                    bottomLinear.setVisibility(View.GONE);
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setText(String.format(getString(R.string.amount_due), detailData.book_fee));
                    title.setText(getResources().getString(R.string.unpaid));
                    break;
                }
                // State 40 hides the tip and disables the calendar button, but leaves the
                // call/cancel row visible.
                case 40: {
                    btnPay.setVisibility(View.GONE);
                    bookTips.setVisibility(View.GONE);
                    bookTips.setTextColor(getResources().getColor(R.color.text_color_017680));
                    bookAddCalendar.setClickable(false);
                    break;
                }
                // State 99 hides the call/cancel row and the tip, while the calendar button stays
                // clickable.
                case 99: {
                    bottomLinear.setVisibility(View.GONE);
                    bookTips.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    @Override
    public String getOrderId() {
        // Taken from the starting booking, not from detailData, so it is available before the
        // detail load has finished.
        return bookBean.id;
    }

    @Override
    public void finishCallReadyData(CallReadyData data) {
        if (data != null) {
            if (data.online_state == 5) {
                if (data.times < 60) {
                    showLessOneDialog();
                } else if (data.times < 180) {
                    showLessThreeDialog(data);
                } else {
                    if (data.has_book == 0) {
                        startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                    } else {
                        if (data.has_book < 15) {
                            // has_book is inserted into the min_15_tips message, and the call
                            // starts only if the dialog's confirm button is pressed.
                            showDefaultDialog(String.format(getString(R.string.min_15_tips), data.has_book), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                                }
                            }, null);
                        } else {
                            startAudioVideoCall(AVChatType.VIDEO, data.order_id);
                        }
                    }
                }
            } else {
                if (data.online_state == 0) {
                    showDefaultDialog(getString(R.string.teacher_offline));
                } else {
                    showDefaultDialog(getString(R.string.teacher_busy));
                }
            }
        }
    }

    /**
     * Offers only cancel or recharge; no call can start from this dialog.
     */
    public void showLessOneDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.time_less_one);
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setPositiveButton(R.string.go_recharge, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(getApplication(), RechargeActivity.class));
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
        // getButton returns the button only after show(), so the colouring has to come after it;
        // here it colours the recharge button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_33c0d7));
    }

    /**
     * Unlike showLessOneDialog, the positive button continues the call and recharge is the
     * negative one, so the blue highlight falls on continue.
     */
    public void showLessThreeDialog(final CallReadyData data) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.time_less_three);
        alert.setPositiveButton(R.string.continue_call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startAudioVideoCall(AVChatType.VIDEO, data.order_id);
            }
        });
        alert.setNegativeButton(R.string.go_recharge, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(getApplication(), RechargeActivity.class));
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_33c0d7));
    }

    @Override
    public String getTeacherId() {
        return detailData.teacher_id;
    }

    @Override
    public String getBooksId() {
        return detailData.id;
    }

    @Override
    public void finishReadyPayData(ConfirmOrderData data) {
        // The pay_token from the confirmed order is used as the Braintree client token.
        onBraintreeSubmit(data.pay_token);
    }

    public void onBraintreeSubmit(String clientToken) {
        // The drop-in screen's outcome comes back through onActivityResult with PAY_REQUEST_CODE.
        startActivityForResult(new DropInRequest().clientToken(clientToken).getIntent(this), PAY_REQUEST_CODE);
    }

    @Override
    public void payFinishResult(Boolean result) {
        // The analytics event is sent only when a user is logged in, but the snackbar and the move
        // to CompleteOrderActivity happen either way.
        UserBean userBean = GApplication.getInstance().getUserBean();
        if (userBean != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "预约支付成功");
            map.put("user", userBean.name);
            map.put("teacherName", detailData.teacher_name);
            MobclickAgent.onEvent(context, "bookSuccess", map);
        }
        Snackbar.make(rootView, R.string.pay_success, Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).setAction("", null).show();
        startActivity(new Intent(getApplicationContext(), CompleteOrderActivity.class));

    }

    /**
     * On a failed load, the call/cancel row, the pay button, the calendar button and the message
     * icon are hidden, so none of the actions that need detailData can be reached.
     */
    @Override
    public void finishDataFail() {
        bottomLinear.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        bookAddCalendar.setVisibility(View.GONE);
        findViewById(R.id.icon_message).setVisibility(View.GONE);
    }

    @Override
    public BookDetailPresenter initPresenter() {
        return new BookDetailPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_book_detail);
    }

    @Override
    public void initRefPush() {

    }

    /**
     * bookBean is read before presenter.getBookDetail runs, so getOrderId has a value by then.
     */
    @Override
    public void initLogic() {
        Intent intent = getIntent();
        bookBean = intent.getParcelableExtra(BOOK_BEAN);
        int flag = intent.getIntExtra(EXTRA_FLAG, -1);
        if (flag == -2) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        presenter.getBookDetail();
    }

    @Override
    public void setListener() {

    }

    /**
     * Single click entry point for the six views bound with listeners in the view binding.
     */
    @OnClick({R.id.book_detail_left_btn, R.id.book_detail_right_btn, R.id.book_add_calendar, R.id.icon_back, R.id.icon_message, R.id.book_detail_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_detail_left_btn:
                // Cancelling asks for confirmation, then posts cancel_desc "cancel" for this order
                // id; only on success does it return RESULT_OK and close.
                showDefaultDialog(getString(R.string.sure_cancel_book), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> data = new HashMap<>();
                        data.put("cancel_desc", "cancel");
                        HttpData.getInstance().cancelBook(getOrderId(), data, new BaseObserver<IsOk>(context) {
                            @Override
                            public void onSuccess(IsOk data) {
                                showToast(getString(R.string.cancel_success));
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    }
                }, null);
                break;
            case R.id.book_detail_right_btn:
                // On wifi the call check starts straight away; on any other connection state it
                // waits for the user to confirm the not_wifi dialog.
                if (HttpUtil.getConnectionState(this.getApplicationContext()) == HttpUtil.NETWORK_WIFI) {
                    presenter.getCallReady();
                } else {
                    showDefaultDialog(getString(R.string.not_wifi), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.getCallReady();
                        }
                    }, null);
                }
                break;
            case R.id.book_add_calendar:
                // Both calendar permissions must already be held to add the reminder at once.
                // Otherwise both are requested, and the reminder is added only from
                // permissionGranted. A denial does nothing.
                if (PermissionsUtil.hasPermission(this, Manifest.permission.READ_CALENDAR) && PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_CALENDAR)) {
                    CalendarReminderUtils.addCalendarEvent(context, "上课提醒", "你快要上课了", detailData.started_at, 5);
                } else {
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            CalendarReminderUtils.addCalendarEvent(context, "上课提醒", "你快要上课了", detailData.started_at, 5);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                        }
                    }, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
                }
                break;
            case R.id.icon_back:
                this.finish();
                break;
            case R.id.icon_message:
                // Opens a chat with the teacher's IM account taken from detailData.
                NimUIKit.startP2PSession(context, getAccount());
                break;
            case R.id.book_detail_pay_btn:
                // Starts the pay flow; the confirmed order arrives in finishReadyPayData.
                presenter.postConfirmOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system calendar's insert screen pre-filled with the given times; resolveActivity
     * guards against devices with no app that handles ACTION_INSERT.
     */
    public void addEvent(String title, String location, Calendar begin, Calendar end) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTimeInMillis());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Records an analytics event when a user is logged in, then dials the teacher's account,
     * showing the display name UserInfoHelper resolves for it.
     */
    public void startAudioVideoCall(AVChatType chatType, String orderId) {
        UserBean userBean = GApplication.getInstance().getUserBean();
        if (userBean != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "预约发起呼叫");
            map.put("user", userBean.name);
            map.put("teacherName", detailData.teacher_name);
            MobclickAgent.onEvent(context, "bookDetailCall", map);
        }
        AVChatKit.outgoingCall(this, getAccount(), UserInfoHelper.getUserDisplayName(getAccount()), chatType.getValue(), 1, orderId);
    }

    /**
     * Teacher's IM account, used for both calls and chat.
     */
    private String getAccount() {
        return detailData.teacher_accid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the drop-in nonce is sent with "paypal", book_fee and detailData's
        // order_id. A cancel is only logged, and any other code reads and logs the drop-in error.
        if (requestCode == PAY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
                // send the payment method nonce to the server
                String nonce = result.getPaymentMethodNonce().getNonce();
                presenter.payment("paypal", nonce, "" + detailData.book_fee, detailData.order_id);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // the user canceled
                LogUtil.e("asker", "取消");
            } else {
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                LogUtil.e("asker", "支付失败" + error.getLocalizedMessage());
            }
        }
    }
}
