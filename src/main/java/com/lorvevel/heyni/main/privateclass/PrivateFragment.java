/*
 * Shows a paged, pull-to-refresh list of teachers with three radio tabs (all, radio_btn_fit_new,
 * favourites), a sort spinner, an online-only checkbox and entry points to filter and search
 * screens. User actions set the shared fields type, page and orderBy and then call
 * presenter.getTeachers(). The presenter reads those fields back through getType, getPage and
 * getOrderBy, and the model delivers the reply to finishData. finishData replaces the list when
 * page is 1 and appends otherwise, so page must be reset to 1 before any fresh query.
 * MainActivity.privateType picks the tab on resume and is reset to 3 on pause and destroy.
 */
package com.lorvevel.heyni.main.privateclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.entity.event.RefreshCollectEvent;
import com.lorvevel.heyni.fragment.BaseMvpFragment;
import com.lorvevel.heyni.main.filter.FilterTeacherActivity;
import com.lorvevel.heyni.main.search.SearchInputActivity;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单节课Fragment 查询出老师的列表
 */
public class PrivateFragment extends BaseMvpFragment<PrivateView, PrivatePresenter> implements PrivateView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final int MODE_DELAY_UPDATE = -1; // 延迟更新
    private static final int MODE_UPDATE_NOW = 1;  // 立即更新

    Unbinder unbinder;
    @BindView(R.id.list_teacher)
    RecyclerView listTeacher;
    /**
     * 1-based page number sent with each query; 1 makes finishData replace the list, higher values
     * make it append.
     */
    private int page = 1; //页码
    private PrivateAdapter adapter;
    /**
     * Query type sent as a string: refresh sets 3 for the all tab, 1 for radio_btn_fit_new and 2
     * for favourites; the all-tab listener sets 0 just before sortByPosition sets 3.
     */
    private int type = 3; //查询类型
    /**
     * Sort code sent with each query; sortByPosition maps spinner positions 0 to 3 onto "1" to
     * "4".
     */
    private String orderBy = "1"; //排序类型
    /**
     * The list given to the adapter; finishData, the online filter and sorting change it in place
     * and then call notifyDataSetChanged.
     */
    List<PrivateData.Teachers> teachersList = new ArrayList<>();
    @BindView(R.id.radio_btn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radio_btn_fit_new)
    RadioButton radioBtnFitNew;
    @BindView(R.id.radio_btn_collect)
    RadioButton radioBtnCollect;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private String TAG = "privatefragment";

    private AppCompatSpinner sortBySpinner;
    private TextView hintTextView;
    private CheckBox availableRadioCheckbox;
    private TextView filterButton;

    private int mode;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_private, container, false);
    }


    @Override
    protected void setListener() {


        // Tab changes drive the queries: each case sets type and refetches, except that the all
        // tab goes through sortByPosition.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab switch restarts from the first page so that finishData replaces the
                // list rather than appending to it.
                page = 1;
                switch (checkedId) {
                    case R.id.radio_btn_all:
                        if (radioBtnAll.isChecked()) {
                            type = 0;
                            // The all tab reuses the current spinner choice, and sortByPosition
                            // then sets orderBy, type 3 and page 1 before querying.
                            int position = sortBySpinner.getSelectedItemPosition();
                            sortByPosition(position);
                        }
                        break;
                    case R.id.radio_btn_collect:
                        if (radioBtnCollect.isChecked()) {
                            // Favourites query with whatever orderBy is already set and do not
                            // read the spinner.
                            type = 2;
                            presenter.getTeachers();

                        }
                        break;
                    case R.id.radio_btn_fit_new:
                        type = 1;
                        presenter.getTeachers();
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    protected void initData() {

        listTeacher.setLayoutManager(new LinearLayoutManager(context));
        // 自定义RecyclerView item 间距分割线
        listTeacher.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter is built over teachersList, so changes made to that list appear after
        // notifyDataSetChanged.
        adapter = new PrivateAdapter(teachersList, context);

        ImageView headerView = new ImageView(getContext());
        headerView.setImageDrawable(getResources().getDrawable(R.drawable.tutor_list_banner));


        View headerTwo = LayoutInflater.from(context).inflate(R.layout.tutor_list_header_layout, null);

        // Only headerTwo is added as a header; its checkbox, spinner, filter button and hint text
        // are looked up inside it below.
        adapter.setHeaderView(headerTwo);

        availableRadioCheckbox = headerTwo.findViewById(R.id.available_tutors_radio);
        availableRadioCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking filters the loaded list locally. Unchecking must refetch page 1, because
            // the filter removed entries from teachersList and nothing else restores them.
            if (isChecked) {
                filterTeachersByOnlineState();
                adapter.notifyDataSetChanged();
            } else {
                page = 1;
                presenter.getTeachers();
            }
        });
        sortBySpinner = headerTwo.findViewById(R.id.sort_by_spinner);
        filterButton = headerTwo.findViewById(R.id.filter_button);
        filterButton.setOnClickListener(this);
        hintTextView = headerTwo.findViewById(R.id.spinner_hint);
        // Tapping the hint text opens the spinner through onClick.
        hintTextView.setOnClickListener(this);

        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(context, R.array.sort_by_array, R.layout.spinner_text_view);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_text_view);
        sortBySpinner.setAdapter(arrayAdapter);
        // A spinner selection goes to onItemSelected, which requeries unless type is 2.
        sortBySpinner.setOnItemSelectedListener(this);

        listTeacher.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, listTeacher);
        // Load-more stays off until finishData receives a page of at least 5 teachers.
        adapter.setEnableLoadMore(false);

        // The empty view starts with the favourites message; onRefresh swaps its text to match the
        // checked tab.
        emptyView.setPicture(R.drawable.empty_1v1_collect);
        emptyView.setTitle(R.string.no_collect_teacher);
        emptyView.setDesc(R.string.no_collect_teacher_desc);

        // Pull-to-refresh and item taps are routed to this fragment's onRefresh and onItemClick.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void finishData(PrivateData privateData) {
        Log.i(TAG, "finishing data");
        // The load-more footer and the refresh spinner are stopped first so that they end even
        // when the reply is null.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);

        // A null reply shows the empty view but leaves the current list and the load-more state as
        // they were.
        if (privateData == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Page 1 replaces the list; a later page, e.g. page 3 after two load-more calls, is
            // appended to it.
            if (page == 1) {
                teachersList.clear();
                teachersList.addAll(privateData.teachers);
            } else {
                teachersList.addAll(privateData.teachers);
            }

            if (teachersList == null || teachersList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Fewer than 5 results are taken as the last page: a 3-item reply turns load-more off,
            // and a 5-item reply keeps it on.
            if (privateData.teachers.size() < 5) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
        // Reapplies the online filter after each reply so that appended pages also follow the
        // checkbox.
        if (availableRadioCheckbox.isChecked()) {
            filterTeachersByOnlineState();
        }

    }

    /**
     * Removes in place each teacher whose online_state is not 5. Removing through the iterator
     * avoids ConcurrentModificationException during the loop.
     */
    public void filterTeachersByOnlineState() {
        Iterator<PrivateData.Teachers> teacherIterator = teachersList.iterator();
        while (teacherIterator.hasNext()) {
            PrivateData.Teachers teacher = teacherIterator.next();
            if (teacher.online_state != 5) {
                teacherIterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getType() {
        // The view contract passes every query value as a string, so type 3 becomes "3".
        return type + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getOrderBy() {
        return orderBy;
    }

    @Override
    public PrivatePresenter initPresenter() {
        return new PrivatePresenter(this, getActivity());
    }


    @Override
    public void onLoadMoreRequested() {
        // Advancing page before the query makes finishData append the reply instead of replacing
        // the list.
        page++;
        presenter.getTeachers();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择老师后进入老师的详情、课表界面
        TeacherDetailActivity.startSelf(context, teachersList.get(position).id);
    }


    @OnClick({R.id.icon_filter, R.id.icon_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_search:
                SearchInputActivity.start(context, 1);
                break;
            case R.id.icon_filter:
                FilterTeacherActivity.start(context, type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.filter_button:
                FilterTeacherActivity.start(context, type);
                break;
            case R.id.spinner_hint:
                // performClick opens the spinner's dropdown, so the hint text works as its
                // trigger.
                sortBySpinner.performClick();
                break;
            default:
        }

    }

    @Override
    public void onRefresh() {

        // Takes type from the checked tab rather than the current field, so a refresh always
        // queries for the visible tab and sets the matching empty-view text.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_btn_all:
                type = 3;
                emptyView.setTitle(R.string.empty_string);
                emptyView.setDesc(R.string.empty_string);
                break;
            case R.id.radio_btn_fit_new:
                type = 1;
                break;
            case R.id.radio_btn_collect:
                type = 2;
                emptyView.setTitle(R.string.no_collect_teacher);
                emptyView.setDesc(R.string.no_collect_teacher_desc);
                break;
            default:
                break;
        }
        // Page goes back to 1 so that the refreshed result replaces the list.
        page = 1;
        presenter.getTeachers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps RefreshCollectEvent
        // arriving for the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event deliveries once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        // 退出时重置类型为全部老师
        if (context instanceof MainActivity) {
            ((MainActivity) context).privateType = 3;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting privateType on pause means the next resume shows the all tab unless something
        // sets it to 2 before then.
        if (context instanceof MainActivity) {
            ((MainActivity) context).privateType = 3;
        }
    }

    /**
     * Delivered on the main thread because onRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshCollectEvent event) {
        // 收到刷新事件时，刷新老师列表
        onRefresh();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // 收藏夹不按排序重新查询
        if (type != 2) {
            sortByPosition(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (context instanceof MainActivity) {
            int privateType = ((MainActivity) context).privateType;
            // privateType 0 or 3 selects the all tab and 2 selects favourites; any other value
            // leaves the tab unchanged. RadioGroup.check fires the change listener only when the
            // selection actually changes.
            if (privateType == 0 || privateType == 3) {
                Log.i(TAG, "type view all");
                radioGroup.check(R.id.radio_btn_all);
            } else if (privateType == 2) {
                Log.i(TAG, "type view favs");
                radioGroup.check(R.id.radio_btn_collect);
            }
        }
    }

    private void sortBy(String sortName) {
        int sortType = -1;

        switch (sortName) {
            case "General Sort":
                sortType = 0;
                break;
            case "Teaching Time":
                sortType = 1;
                break;
            case "Rating":
                sortType = 2;
                break;
            case "Price":
                sortType = 3;
                break;
        }

        switch (sortType) {
            case 0:
                presenter.getTeachers();
                break;
            case 1:
                if (teachersList != null) {
                    Collections.sort(teachersList, (o1, o2) -> (Integer.compare(o1.time_total, o2.time_total)));
                    Collections.reverse(teachersList);
                }
                break;
            case 2:
                if (teachersList != null) {
                    Collections.sort(teachersList, (o1, o2) -> (Float.compare(o1.star, o2.star)));
                    Collections.reverse(teachersList);
                }

                break;
            case 3:
                if (teachersList != null) {
                    Collections.sort(teachersList, (o1, o2) -> (Float.compare(o1.unit_price, o2.unit_price)));
                }
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a spinner position to an orderBy code, e.g. position 2 gives "3"; a position outside
     * the listed cases keeps the previous orderBy. It then sets type 3 and page 1 and refetches,
     * so any sort change restarts the list from the top.
     */
    private void sortByPosition(int position) {

        switch (position) {
            case -99:
                orderBy = "0";
                break;
            case 0:
                orderBy = "1";
                break;
            case 1:
                orderBy = "2";
                break;
            case 2:
                orderBy = "3";
                break;
            case 3:
                orderBy = "4";
                break;
        }
        // 2 表示老师收藏夹
        type = 3;
        page = 1;
        presenter.getTeachers();

    }

}
