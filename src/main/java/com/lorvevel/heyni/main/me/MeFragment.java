/*
 * Profile tab that fetches the user's info, shows name, avatar, balance and total learning time,
 * and opens other screens from its menu. initData requests the info with the device's time-zone
 * id. The result is cached in studentUserInfo and on the application object. Handlers that need
 * the info ignore taps until the first response arrives. EventBus events for user, time-zone and
 * sex changes rerun initData, and a customer-service unread-count listener swaps the
 * online-service icon. Both registrations are made in onCreate and removed in onDestroy.
 */
package com.lorvevel.heyni.main.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.entity.event.SetSexEvent;
import com.lorvevel.heyni.entity.event.SetTimeZoneEvent;
import com.lorvevel.heyni.fragment.BaseFragment;
import com.lorvevel.heyni.main.me.book.MyBookActivity;
import com.lorvevel.heyni.main.me.book.OverdueBookActivity;
import com.lorvevel.heyni.main.me.collect.ArticleCollectActivity;
import com.lorvevel.heyni.main.me.edit.EditUserInfoActivity;
import com.lorvevel.heyni.main.me.note.MyNoteActivity;
import com.lorvevel.heyni.main.me.setting.InviteFriendActivity;
import com.lorvevel.heyni.main.me.setting.SettingActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;
import com.lorvevel.heyni.main.me.word.MyWordActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    /**
     * Last non-null initInfo result. It stays null until the first response, and the edit,
     * setting, about and help handlers check for that.
     */
    private UserInfo studentUserInfo;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit_info)
    TextView editInfo;
    @BindView(R.id.menu_my_wallet)
    RelativeLayout menuMyWallet;
    @BindView(R.id.menu_my_word)
    TextView menuMyWord;
    @BindView(R.id.menu_my_record)
    TextView menuMyRecord;
    @BindView(R.id.menu_my_book)
    TextView menuMyBook;
    @BindView(R.id.menu_my_note)
    TextView menuMyNote;
    @BindView(R.id.menu_my_setting)
    TextView menuMySetting;
    @BindView(R.id.menu_my_invite)
    TextView menuMyInvite;
    @BindView(R.id.balance_outstanding)
    TextView balanceOutstanding;
    @BindView(R.id.learn_time)
    TextView learnTime;
    @BindView(R.id.menu_my_about)
    TextView menuMyAbout;
    @BindView(R.id.menu_my_help)
    TextView menuMyHelp;
    @BindView(R.id.menu_online_service)
    TextView menuMyOnlineService;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_me, container, false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The default zone's id goes with the request; after a SetTimeZoneEvent this method runs
        // again, so the request uses the zone current at that time.
        TimeZone tz = TimeZone.getDefault();
        HttpData.getInstance().initInfo(tz.getID(), new BaseObserver<UserInfo>(context) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null result leaves the screen and both caches as they were.
                if (userInfo != null) {
                    studentUserInfo = userInfo;
                    UserBean user = userInfo.user;
                    GApplication.getInstance().setUserInfo(userInfo);
                    GApplication.getInstance().setUserBean(user);
                    name.setText(user.name);
                    GlideUtil.getInstance().loadCircleImageHeader(context, avatar, user.logo);
                    // Always two decimals and at least one integer digit: 5 becomes "5.00" and 0.5
                    // becomes "0.50", and the result fills the R.string.dollar format.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    String balance = df.format(userInfo.account.balance);
                    balanceOutstanding.setText(String.format(getString(R.string.dollar), balance));
                    long totalTime = user.time_total;
                    // time_total is split as seconds: 3725 gives 3725 / 3600 = 1 hour and (3725 -
                    // 3600) / 60 = 2 minutes, and 125 gives 0 hours and 2 minutes.
                    long totalHour = totalTime / (3600);
                    long totalMinute = (totalTime - totalHour * 3600) / 60;
                    // From 3600 up both hours and minutes are shown, from 60 up only minutes (125
                    // shows 2), and below 60 a fixed string.
                    if (totalTime >= 3600) {
                        learnTime.setText(String.format(getString(R.string.learning_h_m), totalHour, totalMinute));
                    } else if (totalTime >= 60) {
                        learnTime.setText(String.format(getString(R.string.learning_m), totalMinute));
                    } else {
                        learnTime.setText(R.string.learning_less_one);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    @OnClick({R.id.edit_info, R.id.menu_my_wallet, R.id.menu_my_word, R.id.menu_my_note, R.id.menu_my_record, R.id.menu_my_book, R.id.menu_my_setting, R.id.menu_my_invite, R.id.menu_my_about, R.id.menu_my_help,R.id.menu_my_sounds_collect,R.id.menu_my_mark,R.id.menu_online_service})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.menu_my_sounds_collect:
                intent = new Intent(context, ArticleCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_info:
                // Needs the loaded user; before the first successful fetch the tap does nothing.
                if (studentUserInfo != null) {
                    EditUserInfoActivity.startSelf(context, studentUserInfo.user);
                }
                break;
            case R.id.menu_my_wallet:
                intent = new Intent(context, MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_word:
                intent = new Intent(context, MyWordActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_record:
                intent = new Intent(context, OverdueBookActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_book:
                intent = new Intent(context, MyBookActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_note:
                intent = new Intent(context, MyNoteActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_setting:
                // Setting, about and help all need studentUserInfo: settings get the whole object,
                // and about and help open its study_url or help_url in a WebViewActivity.
                if (studentUserInfo != null) {
                    SettingActivity.start(getActivity(), studentUserInfo);
                }
                break;
            case R.id.menu_my_invite:
                intent = new Intent(context, InviteFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_about:
                if (studentUserInfo != null) {
                    WebViewActivity.start(context, studentUserInfo.study_url, getString(R.string.learn_more_heyni_talk));
                }
                break;
            case R.id.menu_my_help:
                if (studentUserInfo != null) {
                    WebViewActivity.start(context, studentUserInfo.help_url, getString(R.string.help));
                }
                break;
            case R.id.menu_my_mark:
                // Opens this app's listing through the market: URI scheme. NEW_TASK starts the
                // store in its own task. With no app for the scheme, the tap does nothing.
                final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (it.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(it);
                }
                break;
            case R.id.menu_online_service:
                String title = getString(R.string.system_kefu);
                // Before info has loaded the name is null, and the consult source is still built
                // with it.
                String name = studentUserInfo != null ? studentUserInfo.user.name : null;
                // Any exception while building the source or opening the service screen is logged
                // and turned into a service-unavailable toast, so the tap cannot crash the
                // fragment.
                try {
                    ConsultSource source = new ConsultSource("me", name, "custom information string");
                    Unicorn.openServiceActivity(context,
                            title, // 客服聊天窗口的标题
                            source // 按照source指定的参数,进入特定的帮助中心的落地页/常见问题列表/人工客服等
                    );
                } catch (Exception e) {
                    Log.i("1230456",e.toString());
                    ToastUtil.showToast(context, getResources().getString(R.string.service_na));
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are paired with removals in onDestroy, so the fragment receives
        // events and count changes for its whole lifetime, not just while visible.
        EventBus.getDefault().register(this);
        addUnreadCountChangeListener(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        addUnreadCountChangeListener(false);
    }

    /**
     * 用户信息变更刷新本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserBean userBean) {
        // Every subscriber reruns the full fetch instead of using the event's payload, so the
        // screen always shows the server's current data.
        initData();
    }

    /**
     * 修改时区刷新本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SetTimeZoneEvent event) {
        initData();
    }

    /**
     * 修改性别刷新本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeEvent(SetSexEvent setSexEvent) {
        initData();
    }
    /**
     * Initialised with the instance, so it already exists when onCreate registers it. The same
     * object is passed again in onDestroy to remove it.
     */
    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            Drawable drawable = null;
            // Any positive unread count shows the red variant; zero or a negative count shows the
            // plain icon.
            if (count > 0) {
                drawable = getResources().getDrawable(R.drawable.my_online_service_red);
            } else {
                drawable = getResources().getDrawable(R.drawable.my_online_service);
            }
            // 必须要做好setBounds
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //画在右侧
            if (menuMyOnlineService != null){
                // setCompoundDrawables uses the drawable's own bounds, so without the setBounds
                // above it would draw at zero size. The null check covers counts that arrive while
                // the bound field is unset.
                menuMyOnlineService.setCompoundDrawables(null, null, drawable, null);
            }
        }
    };


    private void addUnreadCountChangeListener(boolean register) {
        // register true adds the listener and false removes it; onCreate and onDestroy pass these
        // in that order.
        Unicorn.addUnreadCountChangeListener(listener, register);
    }
}
