package com.lorvevel.heyni.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.entity.event.ExitEvent;
import com.lorvevel.heyni.main.home.HomeFragment;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.main.me.MeFragment;
import com.lorvevel.heyni.main.me.book.MyBookData;
import com.lorvevel.heyni.main.me.bookdetail.BookDetailActivity;
import com.lorvevel.heyni.main.message.MessageFragment;
import com.lorvevel.heyni.main.privateclass.PrivateFragment;
import com.lorvevel.heyni.main.sounds.SoundsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab host: home, tutors, audio, messages and me (indexes 0-4, as the "gototab" extra gives them),
 * switched by the bottom bar. Also routes push payloads: the "pushTypeData" extra of a tapped
 * notification, PushTypeData events and the "ZHISHENG_PUSH_EXIT" broadcast (type 1000, forced
 * logout) that GTPushIntentService sends while the app is in the foreground. An ExitEvent (HTTP 401)
 * logs out as well.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_tutors, R.id.tab_audio, R.id.tab_messages, R.id.tab_me};
    private static final String TAB_TAG = "tab";

    /**
     * Tutors list type, read and reset by PrivateFragment: 0 or 3 all tutors, 2 favourites.
     */
    public int privateType;
    private RadioGroup tabGroup;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logout(intent.getStringExtra("content"));
        }
    };

    /**
     * Starts a fresh task with a new MainActivity, so every screen is rebuilt (used after the
     * language changed), and finishes the caller.
     */
    public static void reStart(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_main);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        tabGroup = findViewById(R.id.main_tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        tabGroup.check(TAB_IDS[getIntent().getIntExtra("gototab", 0)]);
    }

    @Override
    public void initLogic() {
        EventBus.getDefault().register(this);
        registerReceiver(exitReceiver, new IntentFilter("ZHISHENG_PUSH_EXIT"));
        route((PushTypeData) getIntent().getSerializableExtra("pushTypeData"));
    }

    @Override
    public void initRefPush() {

    }

    /**
     * Reached instead of onCreate when the manifest keeps a single instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("gototab")) {
            tabGroup.check(TAB_IDS[intent.getIntExtra("gototab", 0)]);
        }
        route((PushTypeData) intent.getSerializableExtra("pushTypeData"));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /**
     * Pushes of type 1001 and 1003 arrive here while the app is in the foreground. The content is
     * shown in a dialog, and for an order confirming it opens that booking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(final PushTypeData data) {
        if (TextUtils.isEmpty(data.order_id)) {
            showDefaultDialog(data.content);
        } else {
            showDefaultDialog(data.content, (dialog, which) -> route(data), null);
        }
    }

    /**
     * Posted by the HTTP layer when the server rejects the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        logout(event.content);
    }

    /**
     * Type 1000 logs out. A push naming an order opens that booking's detail.
     */
    private void route(PushTypeData data) {
        if (data == null) {
            return;
        }
        if ("1000".equals(data.type)) {
            logout(data.content);
        } else if (!TextUtils.isEmpty(data.order_id)) {
            MyBookData.BookBean bookBean = new MyBookData.BookBean();
            bookBean.id = data.order_id;
            BookDetailActivity.startWithFlag(context, bookBean, -1);
        }
    }

    /**
     * Forced logout, the same steps as the settings exit: IM logout, token blanked, and the entry
     * screen in a cleared task. Requests failing together post several events; only the first acts.
     */
    private void logout(String content) {
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            showToast(content);
        }
        NIMClient.getService(AuthService.class).logout();
        SharedPreferencesUtil.getInstance(context).setAccessToken("");
        Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Each tab fragment is created on first show and then only hidden and shown, so it keeps its
     * state. Tags let restored fragments be found again after the activity is recreated.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAG + i);
            if (i != index) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            } else if (fragment == null) {
                ft.add(R.id.main_content, newTab(i), TAB_TAG + i);
            } else {
                ft.show(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new PrivateFragment();
            case 2:
                return new SoundsFragment();
            case 3:
                return new MessageFragment();
            default:
                return new MeFragment();
        }
    }
}
