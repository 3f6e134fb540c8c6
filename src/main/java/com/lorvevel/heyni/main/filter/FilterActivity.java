/*
 * Displays a teacher list that arrives already fetched, packed as a Parcelable PrivateData in the
 * launching intent. start puts the data under KEY_CONTENT, and setListener reads it back. When
 * there are no teachers, setListener shows the empty view and stops; otherwise it hands the list
 * to a PrivateAdapter on the RecyclerView. The adapter shows the same list object that onItemClick
 * indexes, so a tapped row's position leads straight to that teacher's id for the detail screen.
 * Pull-to-refresh is switched off, so the list stays as delivered.
 */
package com.lorvevel.heyni.main.filter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.main.privateclass.PrivateAdapter;
import com.lorvevel.heyni.main.privateclass.PrivateData;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 老师筛选页面
 */
public class FilterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Extra key under which start stores the PrivateData and setListener reads it back.
     */
    public static final String KEY_CONTENT = "KEY_CONTENT";
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private PrivateAdapter privateAdapter;

    /**
     * setListener replaces this with the teachers from the intent, so the initial empty list is
     * never the one shown.
     */
    List<PrivateData.Teachers> teachersList = new ArrayList<>();
    int page;
    PrivateData privateData;


    /**
     * 启动页面
     *
     * @param context     上下文
     * @param privateData 筛选结果
     */
    public static void start(Context context, PrivateData privateData) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(KEY_CONTENT, privateData);
        context.startActivity(intent);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_search_result);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // Disabling the layout stops the pull gesture, so only the data the intent carried is ever
        // shown.
        swipeLayout.setEnabled(false);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle(getString(R.string.teacher_list));

        privateData = getIntent().getParcelableExtra(KEY_CONTENT);
        teachersList = privateData.teachers;

        emptyView.setDesc(R.string.empty_filter_desc);
        emptyView.setTitle(R.string.empty_filter_title);
        emptyView.setPicture(R.drawable.empty_1v1_collect);
        // A null list and an empty list both count as no results; the early return leaves the
        // RecyclerView with no adapter or listeners.
        if (teachersList == null || teachersList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        privateAdapter = new PrivateAdapter(teachersList, context);
        recyclerView.setAdapter(privateAdapter);
        privateAdapter.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        page = 1;
    }

    private void getSearchData() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes teachersList, which is the same list given to the adapter, so it
        // matches the tapped row.
        TeacherDetailActivity.startSelf(context, teachersList.get(position).id);
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page before asking for data again.
        page = 1;
        getSearchData();
    }
}
