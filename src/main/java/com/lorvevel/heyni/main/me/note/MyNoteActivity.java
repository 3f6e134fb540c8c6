/*
 * Shows a paged, pull-to-refresh list of notes and lets the user open one in full or delete it
 * with a long press. The activity is its own MyNoteView: it keeps the current page number, the
 * presenter reads it through getPage, and the model later passes the server's result back into
 * finishData. A page of 1 means the fetched list replaces what is shown, and any higher page
 * appends to it. Refresh and deletion both reset the page to 1 before fetching again, while
 * load-more increments it.
 */
package com.lorvevel.heyni.main.me.note;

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
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyNoteActivity extends BaseMvpActivity<MyNoteView, MyNotePresenter> implements MyNoteView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.root_view)
    View rootView;
    //上拉更多
    int page = 1;
    private MyNoteAdapter adapter;
    /**
     * Starts as the list handed to the adapter; on page 1 it is replaced by the server's list,
     * which is then handed back to the adapter through setNewData.
     */
    List<MyNoteData> noteDataList = new ArrayList<>();

    @Override
    public void finishData(List<MyNoteData> noteDataList) {
        // Both loading indicators are stopped first, whatever the result, so a null list does not
        // leave the spinner running.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (noteDataList != null) {
            if (page == 1)
                this.noteDataList = noteDataList;
            else
                this.noteDataList.addAll(noteDataList);

            if (this.noteDataList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setNewData(this.noteDataList);
            // Checks the size of the newly fetched batch, not the whole list: a batch of 7 turns
            // load-more off, while a batch of 10 keeps it on for the next page.
            if (noteDataList.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            // A null response shows the empty view but leaves the current list and the load-more
            // state as they were.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPage() {
        // The page goes to the request as text, so page 3 becomes "3".
        return "" + page;
    }

    @Override
    public MyNotePresenter initPresenter() {
        return new MyNotePresenter(this, this);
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
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle(getString(R.string.notes));
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F4F4F4)));
        // The adapter is created before the first fetch because finishData dereferences it when
        // the result arrives.
        adapter = new MyNoteAdapter(noteDataList, context);
        noteRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, noteRecycler);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        presenter.getMyNotes();
        refreshLayout.setOnRefreshListener(this);
        emptyView.setTitle(R.string.empty_note);
        emptyView.setDesc(R.string.empty_note_desc);
        emptyView.setPicture(R.drawable.empty_my_note);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getMyNotes();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the note's content is passed to the detail screen.
        NoteDetailActivity.startSelf(this,noteDataList.get(position).content);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMyNotes();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDefaultDialog(getString(R.string.confirm_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The id is read when the dialog is confirmed, using the position captured at the
                // long press.
                String id = noteDataList.get(position).id;
                HttpData.getInstance().deleteNote(id, new BaseObserver<IsOk>(context) {
                    @Override
                    public void onSuccess(IsOk isOk) {
                        showSnackbar(R.string.remove_success,rootView);
                        // After a successful delete the list is fetched again from page 1, so the
                        // removed row disappears through the normal replace path.
                        page = 1;
                        presenter.getMyNotes();
                    }
                });
            }
        }, null);
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }
}
