/*
 * Shows a teacher's comments as a pull-to-refresh list that loads more pages as the user scrolls.
 * The teacher id comes from the intent. The presenter reads that id and the current page through
 * getTeacherId and getPage, asks the model for data, and the result comes back in finishData. page
 * is the only paging state: refresh resets it to 1, load-more increments it before each request,
 * and finishData uses it to decide whether to replace or append.
 */
package com.lorvevel.heyni.main.teacher.comment;

import android.content.Context;
import android.content.Intent;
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

public class CommentListActivity extends BaseMvpActivity<CommentListView, CommentListPresenter> implements CommentListView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final int ITEMS_PER_PAGE = 15;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    private String teacherId;
    private CommentListAdapter adapter;
    /**
     * Owned by this activity and passed to the adapter, which keeps displaying this same list
     * across pages.
     */
    List<MultiItemEntity> commentDataList = new ArrayList<>();
    /**
     * Starts at 1, so the first request sends "1". onRefresh sets it to 1 and onLoadMoreRequested
     * adds 1.
     */
    int page = 1;


    public static void startSelf(Context context, String teacherId) {
        Intent i = new Intent(context, CommentListActivity.class);
        i.putExtra(EXTRA_ID, teacherId);
        context.startActivity(i);
    }

    @Override
    public void finishData(CommentListData data) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if(data != null) {
            // Page 1 replaces the list and other pages append, so a refresh does not duplicate
            // rows.
            if(commentDataList != null && page == 1) {
                commentDataList.clear();
            }
            commentDataList.addAll(data.comment);
            adapter.setNewData(commentDataList);

            // Load-more stays on until the list reaches the server's comment_num. For example,
            // with 40 comments and 15 per response, the sizes go 15, 30, 40, and load-more turns
            // off after the third page.
            if(commentDataList.size() >= data.comment_num) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getPage() {
        return "" + page;
    }

    @Override
    public CommentListPresenter initPresenter() {
        return new CommentListPresenter(this, this);
    }

    @Override
    public void initLogic() {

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
        // teacherId and the adapter must be set before the first request, because the presenter
        // reads the id and finishData uses the adapter.
        teacherId = getIntent().getStringExtra(EXTRA_ID);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle(getString(R.string.comment_list));
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context, 0, 2, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new CommentListAdapter(commentDataList, context);
        noteRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, noteRecycler);
        adapter.setOnItemClickListener(this);

        presenter.getCommentList();

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getCommentList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getCommentList();
    }
}
