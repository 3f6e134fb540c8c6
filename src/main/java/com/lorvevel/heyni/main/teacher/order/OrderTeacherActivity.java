/*
 * Lets the user pick one of a teacher's free time slots over five days and start booking it.
 * setListener builds a five-column grid over targetList, reads the teacher id from the intent and
 * asks the presenter for free times. The reply comes back in finishData, which fills the day
 * headers and rebuilds the grid. Tapping an open slot stores its id in bookIds and calls
 * presenter.postReady, whose reply in finishReadyData opens ReadyOrderActivity for a result. A
 * RESULT_OK under CODE_CONFIRM_ORDER then reloads the free times.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderTeacherActivity extends BaseMvpActivity<OrderTeacherView, OrderTeacherPresenter>
        implements OrderTeacherView, OrderTeacherAdapter.CheckChangedListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 跳转预约教师
     *
     * @param context
     * @param id      老师id
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, OrderTeacherActivity.class);
        intent.putExtra(TEACHER_ID, id);
        context.startActivity(intent);
    }

    public static final String TEACHER_ID = "TEACHER_ID";
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day1_date)
    TextView day1Date;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day2_date)
    TextView day2Date;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day3_date)
    TextView day3Date;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day4_date)
    TextView day4Date;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day5_date)
    TextView day5Date;
    @BindView(R.id.time_recycler)
    RecyclerView timeRecycler;
    @BindView(R.id.already_order)
    TextView alreadyOrder;
    @BindView(R.id.order_teacher)
    Button orderTeacher;

    private OrderTeacherAdapter adapter;
    private SparseBooleanArray sparseBooleanArray;
    private String teacherId;
    /**
     * Id of the last tapped slot, read by the presenter through getBookId; null until a slot is
     * tapped.
     */
    private String bookIds;

    /**
     * Shared with the adapter from its construction, so clearing and refilling it changes the
     * adapter's data in place.
     */
    List<TeacherFreeData.DayData.DataBean> targetList = new ArrayList<>();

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
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Five columns, one per day, matching the row-by-row order in which finishData builds
        // targetList.
        timeRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        timeRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.white)));
        adapter = new OrderTeacherAdapter(targetList, this);
        timeRecycler.setAdapter(adapter);
        // Must be read before the request below, because the presenter pulls it through
        // getTeacherId and only shows a toast, without calling the server, when it is empty.
        teacherId = this.getIntent().getStringExtra(TEACHER_ID);
        presenter.getTeachersFreeTime();

        adapter.setOnItemClickListener(this);
    }

    /**
     * Request code passed to ReadyOrderActivity; onActivityResult reloads only when a result
     * arrives with this code and RESULT_OK.
     */
    public static final int CODE_CONFIRM_ORDER = 0x102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_CONFIRM_ORDER) {//订单成功，刷新列表
            presenter.getTeachersFreeTime();
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_teacher);
    }

    @Override
    public OrderTeacherPresenter initPresenter() {
        return new OrderTeacherPresenter(this, this);
    }

    @Override
    public void onChanged(SparseBooleanArray booleanArray) {
    }

    @Override
    public void finishData(TeacherFreeData data) {
        List<TeacherFreeData.DayData> dayList = data.data;
        // Only a list of exactly five days is accepted, to fill the five fixed header pairs.
        // Anything else, including null, shows the data_error toast and leaves grid and headers as
        // they were.
        if (dayList != null && dayList.size() ==5) {
            targetList.clear();
            // maxTime becomes the slot count of the busiest day and sets how many grid rows are
            // built; a day with a null slot list counts as zero.
            int maxTime = 0;
            for (int i = 0; i < dayList.size(); i++) {
                if (dayList.get(i).data != null) {
                    if (dayList.get(i).data.size() > maxTime) {
                        maxTime = dayList.get(i).data.size();
                    }
                }
            }
            if (dayList.size() == 5) {
                day1.setText(dayList.get(0).week);
                day1Date.setText(dayList.get(0).date);
                day2.setText(dayList.get(1).week);
                day2Date.setText(dayList.get(1).date);
                day3.setText(dayList.get(2).week);
                day3Date.setText(dayList.get(2).date);
                day4.setText(dayList.get(3).week);
                day4Date.setText(dayList.get(3).date);
                day5.setText(dayList.get(4).week);
                day5Date.setText(dayList.get(4).date);
            }

            // lay the slots out row by row, one column per day, padding short days with empty beans
            for (int j = 0; j < maxTime; j++) {
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i).data != null && dayList.get(i).data.size() > j) {
                        targetList.add(dayList.get(i).data.get(j));
                    } else {
                        targetList.add(new TeacherFreeData.DayData.DataBean());
                    }
                }
            }

            adapter.setNewData(targetList);
        } else {
            showToast(getString(R.string.data_error));
        }
    }

    @Override
    public void finishReadyData(ReadyOrderData data) {
        ReadyOrderActivity.startSelf(this, data, teacherId, CODE_CONFIRM_ORDER);
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getBookId() {
        return bookIds;
    }

    @OnClick(R.id.order_teacher)
    public void onViewClicked() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // bookIds is replaced before the state check, so tapping a slot whose state isn't 0 still
        // overwrites the stored id even though no request is sent.
        bookIds = targetList.get(position).id;
        if (targetList.get(position).state != 0){
            return;
        }
        UserBean userBean = GApplication.getInstance().getUserBean();
        if (userBean != null) {
            HashMap<String, String> map = new HashMap<>(2);
            map.put("type", "点击预约时间段");
            map.put("user", userBean.name);
            // Sent only when a user is signed in, tagging the event with that user's name.
            MobclickAgent.onEvent(context, "clickBookTime", map);
        }
        // The presenter reads teacherId and bookIds back through the view interface and posts
        // them.
        presenter.postReady();
    }
}
