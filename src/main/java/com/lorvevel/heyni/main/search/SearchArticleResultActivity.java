/*
 * Shows the articles that match a search string, in a list with pull-to-refresh and an empty-state
 * view. start puts the string in the intent under KEY_CONTENT, and setListener reads it back, uses
 * it as the title, builds the list and adapter and sends the first request. The success callback
 * of getSearchData fills articleList, shows or hides the empty view and turns the adapter's
 * load-more on or off. Tapping a row opens PlayDetailActivity for that item's id.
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
import com.lorvevel.heyni.main.sounds.AudioListBean;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private SearchArticleAdapter soundsAdapter;

    /**
     * Backs both the adapter and onItemClick, so a row position indexes straight into this list.
     * On page 1 the response's own list replaces this reference.
     */
    List<AudioListBean.DataBean> articleList = new ArrayList<>();
    public static final String KEY_CONTENT = "KEY_CONTENT";
    String searchContent;
    /**
     * getSearchData checks this to choose between replacing and appending results. setListener and
     * onRefresh set it to 1.
     */
    int page;

    public static void start(Context context, String content){
        Intent intent = new Intent(context, SearchArticleResultActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_my_note);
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
        soundsAdapter = new SearchArticleAdapter(articleList,context);
        recyclerView.setAdapter(soundsAdapter);
        soundsAdapter.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        page = 1;
        // The empty view is only set up here. The request callback alone shows or hides it.
        emptyView.setTitle(R.string.empty_search);
        emptyView.setDesc(R.string.empty_search_desc);
        emptyView.setPicture(R.drawable.empty_search);
        getSearchData();
    }

    private void getSearchData(){
        HttpData.getInstance().searchArticle(searchContent, "article", new BaseObserver<List<AudioListBean.DataBean>>(context) {
            @Override
            public void onSuccess(List<AudioListBean.DataBean> dataBeans) {
                // The refresh spinner and the load-more footer are stopped first, so both clear on
                // every successful response, even one with a null body.
                swipeLayout.setRefreshing(false);
                soundsAdapter.loadMoreComplete();
                if (null != dataBeans) {
                    if(page == 1){
                        articleList = dataBeans;
                    }else{
                        articleList.addAll(dataBeans);
                    }
                    if(articleList.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                    soundsAdapter.setNewData(articleList);
                    // A batch of fewer than 5 items, say 3, is taken as the last one and turns
                    // load-more off. A batch of 5 or more leaves load-more on.
                    if (dataBeans.size() < 5) {
                        soundsAdapter.setEnableLoadMore(false);
                    } else {
                        soundsAdapter.setEnableLoadMore(true);
                    }
                }else{
                    // A null body shows the empty view but leaves the current list and the adapter
                    // as they were.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes articleList, the same list that setNewData gave the adapter, so the
        // tapped row matches the item looked up here.
        PlayDetailActivity.start(context,articleList.get(position).id,false);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the callback replace the list instead of appending to it.
        page = 1;
        getSearchData();
    }
}
