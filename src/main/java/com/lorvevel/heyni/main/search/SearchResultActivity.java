/*
 * Lists the teachers that match a search string, with pull-to-refresh, paged load-more and an
 * empty-state view. start passes the string under KEY_CONTENT, and setListener reads it back as
 * the title, builds the list with a PrivateAdapter, registers the refresh and load-more listeners
 * and sends the first request. getSearchData asks HttpData.searchTeacher for the current page. Its
 * callback either replaces or extends teachersList, shows or hides the empty view and decides
 * whether more pages may follow. Tapping a row opens TeacherDetailActivity for that teacher's id.
 */
package com.lorvevel.heyni.main.search;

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
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{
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
     * Shared by the adapter and onItemClick, so a row position indexes straight into this list.
     * Page 1 replaces this reference with the response's list, and later pages are appended to it.
     */
    List<PrivateData.Teachers> teachersList = new ArrayList<>();
    public static final String KEY_CONTENT = "KEY_CONTENT";
    String searchContent;
    /**
     * A 1-based page number sent with each request. Load-more raises it and refresh resets it to
     * 1.
     */
    int page;

    public static void start(Context context,String content){
        Intent intent = new Intent(context,SearchResultActivity.class);
        intent.putExtra(KEY_CONTENT,content);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_search_result);
    }

    @Override
    public void initIntent() {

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
            public void onClick(View view) {
                finish();
            }
        });
        searchContent = getIntent().getStringExtra(KEY_CONTENT);
        titleBar.setHeaderTitle(searchContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context,0,2, getResources().getColor(R.color.color_F4F4F4)));
        privateAdapter = new PrivateAdapter(teachersList,context);
        recyclerView.setAdapter(privateAdapter);
        privateAdapter.setOnItemClickListener(this);
        // Reaching the end of the list raises page before the request, for example from 1 to 2, so
        // the response is appended instead of replacing the list.
        privateAdapter.setOnLoadMoreListener(() -> {
            page++;
            getSearchData();
        }, recyclerView);
        swipeLayout.setOnRefreshListener(this);
        page = 1;
        emptyView.setTitle(R.string.empty_search);
        emptyView.setDesc(R.string.empty_search_desc);
        emptyView.setPicture(R.drawable.empty_search);
        getSearchData();
    }

    private void getSearchData(){
        // The page is sent as a decimal string, so page 2 goes out as "2".
        HttpData.getInstance().searchTeacher(searchContent, String.valueOf(page), new BaseObserver<PrivateData>(context) {
            @Override
            public void onSuccess(PrivateData privateBean) {
                swipeLayout.setRefreshing(false);
                // The spinner and the load-more footer are stopped on every successful response,
                // even a null one, so neither stays on screen.
                privateAdapter.loadMoreComplete();
               if (null != privateBean ) {
                   if(page == 1){
                       teachersList = privateBean.teachers;
                   }else{
                       teachersList.addAll(privateBean.teachers);
                   }
                   if(teachersList.size() == 0){
                       emptyView.setVisibility(View.VISIBLE);
                   }else{
                       emptyView.setVisibility(View.GONE);
                   }
                   privateAdapter.setNewData(teachersList);
                   // A page of fewer than 5 teachers is taken as the last one and stops further
                   // load-more. A full page of 5 or more keeps load-more on.
                   if (privateBean.teachers.size() < 5) {
                       privateAdapter.setEnableLoadMore(false);
                   } else {
                       privateAdapter.setEnableLoadMore(true);
                   }
               }else{
                   emptyView.setVisibility(View.VISIBLE);
               }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeacherDetailActivity.startSelf(context,teachersList.get(position).id);
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes the next response replace teachersList instead of adding to
        // it.
        page = 1;
        getSearchData();
    }
}
