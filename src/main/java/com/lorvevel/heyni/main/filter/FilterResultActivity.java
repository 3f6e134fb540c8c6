/*
 * Runs a paged teacher search for a string given at launch and lists the results. start passes the
 * search string and the title, and setListener wires up the list and requests page 1. Load-more
 * raises page, refresh resets it to 1, and both go through getSearchData. Its callback replaces
 * the list on page 1 and appends on later pages. Because the shared page field decides which of
 * those happens, it must be set before each request.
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
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 老师筛选页面
 */
public class FilterResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    public static final String KEY_CONTENT = "KEY_CONTENT";
    /**
     * Extra key for the text shown in the title bar.
     */
    public static final String KEY_NAME = "KEY_NAME";
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private PrivateAdapter privateAdapter;

    /**
     * On the first page this is replaced by the response's own list, and later pages are appended
     * to that same list.
     */
    List<PrivateData.Teachers> teachersList = new ArrayList<>();
    String searchContent;
    int page;


    /**
     * 启动页面
     *
     * @param context      上下文
     * @param searchString 搜索的内容
     * @param name         标题
     */
    public static void start(Context context, String searchString, String name) {
        Intent intent = new Intent(context, FilterResultActivity.class);
        intent.putExtra(KEY_CONTENT, searchString);
        intent.putExtra(KEY_NAME, name);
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
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchContent = getIntent().getStringExtra(KEY_CONTENT);
        titleBar.setHeaderTitle(getIntent().getStringExtra(KEY_NAME));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        privateAdapter = new PrivateAdapter(teachersList, context);
        recyclerView.setAdapter(privateAdapter);
        privateAdapter.setOnItemClickListener(this);
        privateAdapter.setOnLoadMoreListener(() -> {
            // page is raised before the request so the callback sees the new page number and
            // appends instead of replacing.
            page++;
            getSearchData();
        }, recyclerView);
        swipeLayout.setOnRefreshListener(this);
        page = 1;
        // Page 1 is requested right away so the screen fills without any user action.
        getSearchData();
    }

    private void getSearchData() {
        HttpData.getInstance().filterTeacher(searchContent, String.valueOf(page), new BaseObserver<PrivateData>(context) {
            @Override
            public void onSuccess(PrivateData privateData) {
                // Both loading indicators are stopped on every success, including when the
                // response is null.
                swipeLayout.setRefreshing(false);
                privateAdapter.loadMoreComplete();
                if (privateData != null) {
                    if (page == 1) {
                        teachersList = privateData.teachers;
                    } else {
                        teachersList.addAll(privateData.teachers);
                    }
                    privateAdapter.setNewData(teachersList);
                    // A page with fewer than 5 teachers is treated as the last one: for example, 3
                    // results turn load-more off, while 5 or more keep it on.
                    if (privateData.teachers.size() < 5) {
                        privateAdapter.setEnableLoadMore(false);
                    } else {
                        privateAdapter.setEnableLoadMore(true);
                    }
                }
            }
        });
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
        // position indexes teachersList, which setNewData gave to the adapter, so it matches the
        // tapped row.
        TeacherDetailActivity.startSelf(context, teachersList.get(position).id);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback replace the list instead of appending to it.
        page = 1;
        getSearchData();
    }
}
