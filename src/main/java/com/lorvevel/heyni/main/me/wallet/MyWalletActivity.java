/*
 * Shows the user's wallet: a header with the balance and buttons for recharging and for the fee
 * help page, above a paged list of bills. Requests go from the activity to MyWalletPresenter and
 * then to MyWalletModel. The model reads the current page through getPage and later calls
 * finishData with the response, or with null on failure. The page field is the shared state:
 * onRefresh sets it to 1 before requesting, load-more raises it before requesting, and finishData
 * reads it to choose between replacing and appending. walletDataList is the list object the
 * adapter was built on, so it is changed in place.
 */
package com.lorvevel.heyni.main.me.wallet;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.widget.GTitleBar;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseMvpActivity<MyWalletView,
        MyWalletPresenter> implements MyWalletView, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled, along with the two fields below, by MyWalletActivity_ViewBinding from the ids
     * title_bar, note_list and swipe_layout.
     */
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.note_list)
    RecyclerView noteRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The page index sent to the server. It starts at 1, onRefresh sets it back to 1, and each
     * load-more adds 1.
     */
    int page = 1;
    /**
     * Every bill loaded so far, in page order. The adapter is constructed on this same list, so
     * clearing or appending here changes what it shows once it is notified.
     */
    List<MyWalletData.BillsBean> walletDataList = new ArrayList<>();
    private MyWalletAdapter adapter;
    /**
     * Page size the paging check uses. A page with fewer bills, such as 3 of 5, marks the end and
     * turns load-more off.
     */
    public static final int ITEMS_PER_PAGE = 5;

    /**
     * Request code for RechargeActivity, matched again in onActivityResult.
     */
    public static final int REQUEST_RECHARGE = 0x201;
    /**
     * Balance label inside headerView. setListener looks it up, and finishData writes into it.
     */
    TextView balanceText;
    View headerView;

    @Override
    public void initRefPush() {

    }

    /**
     * Both spinners are stopped first, so they end even when data is null, which is also what a
     * failed request hands in: a load-more page then counts as not loaded. Balance uses "##0.00",
     * so 3.5 shows as "3.50" and 0 as "0.00".
     */
    @Override
    public void finishData(MyWalletData data) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (data != null) {
            DecimalFormat df = new DecimalFormat("##0.00");
            // The two-decimal amount is inserted into the R.string.dollar format string.
            balanceText.setText(String.format(getString(R.string.dollar), df.format(data.balance)));
            // Only page 1 clears the list. Every other page appends.
            if (page == 1) {
                walletDataList.clear();
                walletDataList.addAll(data.bills);
            } else {
                walletDataList.addAll(data.bills);
            }
            // An empty list is not pushed again; the adapter, which shares it, redraws it empty.
            if (walletDataList.size() > 0){
                adapter.setNewData(walletDataList);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Only this page's size is compared: 5 bills keep load-more on, and 4 mean the last
            // page was reached.
            if (data.bills.size() < ITEMS_PER_PAGE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else if (page > 1) {
            // For example, a failed request for page 3 sets page back to 2, so the next load-more
            // asks for page 3 again.
            page--;
        }
    }

    @Override
    public String getPage() {
        // Returned as text, such as "2", because the model sends a String. The presenter reads it
        // at request time, so page must be set before each request.
        return "" + page;
    }


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public MyWalletPresenter initPresenter() {
        // This activity serves as both the view and the Activity. The presenter builds its model
        // with the same view, so responses come back to finishData here.
        return new MyWalletPresenter(this, this);
    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void loadViewLayout() {
        // The layout must contain the title_bar, note_list and swipe_layout ids that the bindings
        // require.
        setContentView(R.layout.aty_search_result);
    }

    @Override
    public void setListener() {
        // The header is inflated and balanceText is looked up before the first request is made,
        // because finishData writes the balance into it.
        headerView = View.inflate(this, R.layout.item_wallet_header, null);
        balanceText = headerView.findViewById(R.id.bill_balance);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.findViewById(R.id.btn_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event, tagged with the user's name, is sent only when a user is
                // stored. The recharge screen opens either way.
                UserBean me = GApplication.getInstance().getUserBean();
                if (me != null) {
                    HashMap<String, String> map = new HashMap<>(2);
                    map.put("type", "充值");
                    map.put("user", me.name);
                    MobclickAgent.onEvent(context, "charge", map);
                }
                Intent i = new Intent(getApplication(), RechargeActivity.class);
                // Started for a result so that onActivityResult can reload the wallet after a
                // successful recharge.
                startActivityForResult(i, REQUEST_RECHARGE);
            }
        });
        headerView.findViewById(R.id.check_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fee help URL from the stored user info in WebViewActivity, with
                // R.string.direction as its title.
                String helpUrl = GApplication.getInstance().getUserInfo().fee_help_url;
                WebViewActivity.start(context, helpUrl, getString(R.string.direction));
            }
        });
        noteRecycler.setLayoutManager(new LinearLayoutManager(context));
        noteRecycler.addItemDecoration(new RecyclerViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter holds walletDataList itself, so finishData and the adapter share one list.
        adapter = new MyWalletAdapter(walletDataList, context);
        noteRecycler.setAdapter(adapter);
        // Load-more calls onLoadMoreRequested on this activity, with noteRecycler as the scrolling
        // list.
        adapter.setOnLoadMoreListener(this, noteRecycler);
        adapter.setOnItemClickListener(this);
        // The first request asks for page 1.
        presenter.getMyWallet();
        refreshLayout.setOnRefreshListener(this);
        adapter.addHeaderView(headerView);
        titleBar.setHeaderTitle(getString(R.string.wallet));
        titleBar.setRightText("");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that getPage sends the next page. finishData lowers it
        // again if the request fails.
        page++;
        presenter.getMyWallet();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefresh() {
        // Reset first so that the request asks for page 1 and finishData replaces the list instead
        // of appending.
        page = 1;
        presenter.getMyWallet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave the wallet unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_RECHARGE:
                    //充值完成，刷新数据
                    onRefresh();
                    // Posts a fresh UserBean on the default EventBus so that its UserBean
                    // subscribers are notified after the recharge.
                    EventBus.getDefault().post(new UserBean());
                    break;
                default:
                    break;
            }
        }
    }
}
