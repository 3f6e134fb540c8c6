/*
 * Shows the user's saved new words as a paged list, with an empty-state view, a detail dialog on
 * tap and removal on long press. Requests go through MyWordPresenter and MyWordModel, which read
 * the page through getPage and pass each successful page to finishData. The page field decides
 * whether finishData replaces or appends. The first load, a refresh and a successful delete use
 * page 1, and load-more raises it. After page 1 arrives, the wordDataList field points at the
 * server's list, which is also the list the adapter holds.
 */
package com.lorvevel.heyni.main.me.word;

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
import com.lorvevel.heyni.fragment.NewWordFragment;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 生词本
 */
public class MyWordActivity extends BaseMvpActivity<MyWordView,
        MyWordPresenter>
        implements MyWordView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Starts at 1, the first page. Refresh and a successful delete reset it to 1, and load-more
     * adds 1.
     */
    int page = 1;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Words shown so far. A page-1 response replaces this field with the server's list, so it is
     * not always the list the adapter was built with.
     */
    List<MyWordData> wordDataList = new ArrayList<>();
    private MyWordAdapter adapter;
    @BindView(R.id.root_view)
    View rootView;

    @Override
    public void initRefPush() {

    }

    /**
     * Page 1 swaps in the server's list object. Later pages append to it.
     */
    @Override
    public void finishData(List<MyWordData> wordDataList) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // The parameter shadows this field. this.wordDataList is the accumulated list, and
        // wordDataList is only the new page.
        if (wordDataList != null) {
            if (page == 1) {
                this.wordDataList = wordDataList;
                refreshLayout.setRefreshing(false);
            } else {
                this.wordDataList.addAll(wordDataList);
            }
            // Decided on the whole accumulated list, not on this page alone.
            if(this.wordDataList.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.GONE);
            }
            // Points the adapter at this.wordDataList, so the adapter follows the list swapped in
            // by page 1.
            adapter.setNewData(this.wordDataList);
            // Only this page's size is compared: a page of 10 keeps load-more on, and a page of 7
            // ends it.
            if (wordDataList.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }else {
            // With null data the list stays as it is and the empty view is hidden.
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPage() {
        // Read by the presenter at request time, giving "3" after two load-mores, so page must be
        // updated before each request.
        return "" + page;
    }


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public MyWordPresenter initPresenter() {
        // Passes itself as both the view and the Activity, so the model calls finishData on this
        // instance.
        return new MyWordPresenter(this, this);
    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_my_note);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle(getString(R.string.new_words));
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new MyWordAdapter(wordDataList, context);
        noteRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, noteRecycler);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // First request, made while page is still 1, so the response replaces the list.
        presenter.getNewWords();
        refreshLayout.setOnRefreshListener(this);
        emptyView.setTitle(R.string.empty_new_word);
        emptyView.setDesc(R.string.empty_new_word_desc);
        emptyView.setPicture(R.drawable.empty_new_word);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that the next page is fetched. finishData is not called
        // when the request fails, so page keeps the raised value.
        page++;
        presenter.getNewWords();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes wordDataList directly, because this list has no header view.
        MyWordData wordData = wordDataList.get(position);
        int len = wordData.word.length();
        NewWordFragment dialogFragment = NewWordFragment.newInstance(wordData);
        // Shows the word in NewWordFragment as a dialog, tagged "ww" in the fragment manager.
        dialogFragment.show(getSupportFragmentManager(), "ww");
    }

    @Override
    public void onRefresh() {
        // Reset first so that the request replaces the list instead of appending.
        page = 1;
        presenter.getNewWords();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The delete runs from the dialog's listener, not right away. The id is read when that
        // listener fires, from the list current at that moment.
        showDefaultDialog(getString(R.string.confirm_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String id = wordDataList.get(position).id;
                HttpData.getInstance().deleteNewWord(id, new BaseObserver<IsOk>(MyWordActivity.this.context) {
                    @Override
                    public void onSuccess(IsOk isOk) {
                        showSnackbar(R.string.remove_success, rootView);
                        // After a delete the list is reloaded from page 1 rather than patched
                        // locally.
                        page = 1;
                        presenter.getNewWords();
                    }
                });
            }
        }, null);
        // Returning true tells the adapter the long press was handled.
        return true;
    }
}
