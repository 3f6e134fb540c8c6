/*
 * Shows a list of FilterTagData.NameBean items passed in by Intent and returns the one the user
 * taps. start() puts the list under the extra key "data" and launches this screen for a result.
 * setListener() reads that same list back, hands it to SingleChoiceAdapter and registers this
 * activity as the item click listener. onItemClick() puts the tapped element under "selectName"
 * and finishes with RESULT_OK. It reuses the aty_search_result layout, hiding the empty view and
 * disabling pull-to-refresh, so the screen is a plain static list.
 */
package com.lorvevel.heyni.entity.event;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.main.filter.FilterTagData;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;

public class SingleChoiceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;


    private SingleChoiceAdapter adapter;
    /**
     * Replaced in setListener() by the list from the Intent; the adapter and onItemClick() then
     * share this one list, so a click position indexes it directly.
     */
    ArrayList<FilterTagData.NameBean> dataList = new ArrayList<>();

    /**
     * code is the request code the calling activity receives back in onActivityResult together
     * with the chosen item.
     */
    public static void start(Activity activity, ArrayList<FilterTagData.NameBean> selectData, int code) {
        Intent intent = new Intent(activity, SingleChoiceActivity.class);
        intent.putParcelableArrayListExtra("data", selectData);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_search_result);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle(getString(R.string.please_choice));
        noteList.setLayoutManager(new LinearLayoutManager(context));
        noteList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        emptyView.setVisibility(View.GONE);
        swipeLayout.setEnabled(false);
        // Must run before the adapter is built, since the adapter takes this exact list instance
        // rather than the empty initial one.
        dataList = getIntent().getParcelableArrayListExtra("data");
        adapter = new SingleChoiceAdapter(dataList);
        adapter.setOnItemClickListener(this);
        noteList.setAdapter(adapter);
    }

    @Override
    public void initIntent() {
    }

    @Override
    public void initLogic() {
    }

    @Override
    public void initRefPush() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result Intent is the launching Intent itself, so besides "selectName" it still
        // carries the original "data" list back to the caller.
        Intent intent = getIntent();
        // For example, tapping the third row gives position 2, and dataList.get(2) is returned to
        // the caller.
        intent.putExtra("selectName", dataList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }
}
