/*
 * Shows overdue bookings in a pull-to-refresh paged list built on the MVP base activity.
 * setListener sets up the title bar, the RecyclerView and a MyBookAdapter, then issues the first
 * request. onRefresh and onLoadMoreRequested set page and call
 * OverdueBookPresenter.getOverdueBooks, which reads getPage and asks OverdueBookModel to fetch.
 * The model delivers the result to finishData, which stops both loading indicators, replaces or
 * extends bookDataList and decides whether more pages may be requested.
 */
package com.lorvevel.heyni.main.me.book;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OverdueBookActivity extends BaseMvpActivity<OverdueBookView, OverdueBookPresenter>
        implements OverdueBookView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    private MyBookAdapter adapter;

    /**
     * Shared with the adapter. finishData mutates this list and passes the same instance to
     * setNewData.
     */
    List<MultiItemEntity> bookDataList = new ArrayList<>();

    /**
     * Starts at 1. onRefresh sets it back to 1 and load-more increments it. Only page 1 clears the
     * list in finishData.
     */
    int page = 1;



    @Override
    public void finishData(List<MyBookData.BookBean> overdueBookPage) {
        // Both indicators are stopped before the null check, so a null result still ends refresh
        // and load-more but leaves the rows as they were.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (overdueBookPage != null) {
            if (page == 1) {
                bookDataList.clear();
                refreshLayout.setRefreshing(false);

            }
            bookDataList.addAll(overdueBookPage);
            adapter.setNewData(bookDataList);
            // A page shorter than 10 is treated as the last one. Example: page 1 returns 10 items,
            // so load-more stays enabled; page 2 returns 4, which are appended for 14 rows, and
            // load-more is turned off.
            if (overdueBookPage.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public String getPage() {
        // Sent as a decimal string, so page 3 becomes "3".
        return "" + page;
    }



    @Override
    public OverdueBookPresenter initPresenter() {
        return new OverdueBookPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_search_result);
    }

    @Override
    public void initRefPush() {

    }
    @Override
    public void setListener() {
        titleBar.setHeaderTitle(getString(R.string.overdue_book));

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noteRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter must exist before the first request, because finishData calls adapter
        // methods.
        adapter = new MyBookAdapter(bookDataList, context);
        noteRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The first load asks for page 1, which replaces the list.
        presenter.getOverdueBooks();
        refreshLayout.setOnRefreshListener(this);


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that getPage already reports the next page when the
        // presenter reads it.
        page++;
        presenter.getOverdueBooks();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getOverdueBooks();
    }


    /**
     * 设置启用左滑返回
     */
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initLogic() {

    }
}
