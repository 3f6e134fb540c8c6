/*
 * Shows a searchable list of time zones fetched from the server and saves the one the user taps.
 * setListener builds the adapter and asks the presenter for the list, and the model reports back
 * through finishData, which fills the adapter. Typing in the search box runs the adapter's filter,
 * so a tap reads its row from the adapter's current list, which may be filtered, rather than from
 * timeZoneList. A tap stores the row's name and time_zone and then calls putTimeZone; on success
 * finishPutData posts events and reloads the user info, and the screen closes once that reload
 * returns data.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.entity.event.SetTimeZoneEvent;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class TimeZoneActivity extends BaseMvpActivity<TimeZoneView, TimeZonePresenter> implements TimeZoneView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    List<TimeZoneData> timeZoneList = new ArrayList<>();

    private TimeZoneAdapter adapter;
    int page;
    private String selectZoneName, selectTimeZone;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.search_et)
    EditText searchEt;

    /**
     * When page is 1 the batch replaces the list, otherwise it is appended to it. Load-more stays
     * on only when the batch holds 10 or more rows, so a batch of 7 turns it off. A null batch
     * leaves the rows untouched apart from stopping the spinner and the load-more state.
     */
    @Override
    public void finishData(List<TimeZoneData> mlist) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (mlist != null) {
            if (page == 1) {
                timeZoneList = mlist;
                refreshLayout.setRefreshing(false);
            } else
                timeZoneList.addAll(mlist);

            adapter.setNewData(timeZoneList);
            if (mlist.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * The chosen zone's display name and an empty UserBean are posted on the EventBus first, and
     * the activity stays open until the user-info reload below succeeds.
     */
    @Override
    public void finishPutData(IsOk isOk) {
        showToast(getString(R.string.set_timezone_success));
        EventBus.getDefault().post(new SetTimeZoneEvent(selectZoneName));
        EventBus.getDefault().post(new UserBean());
        refreshUserInfo();
    }

    /**
     * The request uses the device's default TimeZone ID and stores the returned user in
     * GApplication; the screen finishes only when the response is non-null.
     */
    private void refreshUserInfo() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        HttpData.getInstance().initInfo(id, new BaseObserver<UserInfo>(context) {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    UserBean sessionBean = data.user;
                    GApplication.getInstance().setUserBean(sessionBean);
                    TimeZoneActivity.this.finish();
                }
            }
        });
    }

    @Override
    public String getPage() {
        // The presenter passes this value unchanged to the list request as its page argument.
        return "";
    }

    @Override
    public String getSelectTimeZone() {
        return selectTimeZone;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_time_zone);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public TimeZonePresenter initPresenter() {
        return new TimeZonePresenter(this, this);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new TimeZoneAdapter(timeZoneList, context);
        noteRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter must already be attached here, because finishData calls into it when the
        // response arrives.
        presenter.getTimeZoneList();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter runs the matching off the main thread and then publishes the
                // result into the adapter, which replaces what getCurrentList returns.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * position indexes the adapter's current list, which after a search is the filtered one, so
     * timeZoneList would give the wrong row here. Both fields must be set before putTimeZone,
     * because the presenter reads the value back through getSelectTimeZone.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectZoneName = this.adapter.getCurrentList().get(position).name;
        selectTimeZone = this.adapter.getCurrentList().get(position).time_zone;
        presenter.putTimeZone();
    }

    @OnClick(R.id.icon_close)
    public void onViewClicked() {
        finish();
    }
}
