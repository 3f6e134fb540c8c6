/*
 * Shows the user's collected articles in a paged list with pull-to-refresh and an empty-state
 * view. setListener wires the recycler, adapter and listeners and makes the first request. Refresh
 * sets page to 1, load-more increments it, and every response arrives in finishData, which either
 * replaces or appends to the list depending on page. A tap opens the article's play screen and
 * tells it whether the audio player is currently playing. A long press offers removal, and after a
 * successful removal the list refreshes.
 */
package com.lorvevel.heyni.main.me.collect;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.play.AudioPlayer;
import com.lorvevel.heyni.utils.play.ManagedMediaPlayer;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleCollectActivity extends BaseMvpActivity<ArticleCollectView, ArticleCollectPresenter> implements ArticleCollectView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Backs the adapter; finishData may swap this reference, then passes the current list to
     * setNewData so the adapter and the field share the same list.
     */
    List<ArticleCollectData> articleCollectData = new ArrayList<>();
    private ArticleCollectAdapter adapter;
    /**
     * Starts at 0 from the field default; finishData replaces the list only when page is 1 and
     * appends in every other case.
     */
    int page;

    @Override
    public ArticleCollectPresenter initPresenter() {
        return new ArticleCollectPresenter(this, this);
    }

    @Override
    public void finishData(List<ArticleCollectData> articleCollectDatas) {
        // Both loading indicators are reset before the null check, so they stop even when the
        // response is null.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (articleCollectDatas != null) {
            // Page 1 means a refresh, so the new items replace the list; any other page adds them
            // to the end.
            if (page == 1) {
                this.articleCollectData = articleCollectDatas;
                refreshLayout.setRefreshing(false);
            } else {
                articleCollectData.addAll(articleCollectDatas);
            }
            // The empty view depends on the combined list, so an empty later page still leaves
            // earlier items showing.
            if (articleCollectData.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setNewData(articleCollectData);
            // A response with fewer than 10 items is treated as the last page: 7 items turns
            // load-more off, while exactly 10 keeps it on so another request can follow.
            if (articleCollectDatas.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public String getType() {
        // The presenter sends this as the collection type, and the removal request uses the same
        // value.
        return "article";
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_my_note);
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
    public void setListener() {
        titleBar.setHeaderTitle(getString(R.string.article_collect));
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));


        // Draws a 2-unit divider in color_F4F4F4 between rows.
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter starts with the empty field list; data arrives later through setNewData in
        // finishData.
        adapter = new ArticleCollectAdapter(articleCollectData, context);
        noteRecycler.setAdapter(adapter);
        emptyView.setTitle(R.string.empty_collect_sounds);

        emptyView.setDesc(R.string.empty_collect_sounds_desc);
        emptyView.setPicture(R.drawable.empty_collect_sounds);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // The first load runs while page is still 0, so finishData appends this response to the
        // empty list.
        presenter.getCollect();
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only page changes here; getCollect sends just the type, so page only affects how
        // finishData merges the response.
        page++;
        presenter.getCollect();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag passed to PlayDetailActivity is true only when the player status is STARTED;
        // every other status passes false.
        if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            PlayDetailActivity.start(context, articleCollectData.get(position).id, true);
        } else {
            PlayDetailActivity.start(context, articleCollectData.get(position).id, false);
        }
    }

    /**
     * Removal waits for confirmation in a dialog, and after success the list reloads from page 1.
     * Returning true consumes the long click, so no item click follows it.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDefaultDialog(getString(R.string.confirm_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The id is looked up by position when the user confirms, so it comes from the
                // list as it is at that moment.
                String id = articleCollectData.get(position).id;
                Map<String, String> map = new HashMap<>();
                map.put("type", "article");
                HttpData.getInstance().cancelCollect(id, map, new BaseObserver<IsOk>(context) {
                    @Override
                    public void onSuccess(IsOk isOk) {
                        showSnackbar(R.string.remove_success, rootView);
                        // onRefresh resets to page 1 and requests again, so the reloaded list
                        // replaces the old one without the removed item.
                        onRefresh();
                    }
                });
            }
        }, null);
        return true;
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 before the request makes finishData replace the list instead of
        // appending to it.
        page = 1;
        presenter.getCollect();
    }
}
