/*
 * Binds each BillsBean to an item_wallet_item row by setting its description, amount and creation
 * date texts.
 */
package com.lorvevel.heyni.main.me.wallet;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.List;

public class MyWalletAdapter extends
        BaseQuickAdapter<MyWalletData.BillsBean, BaseViewHolder> {

    public static final int TYPE_HEADER = 0x112;
    /**
     * Returned by every BillsBean as its item type.
     */
    public static final int TYPE_ITEM = 0x111;
    private Context context;

    public MyWalletAdapter(@Nullable List<MyWalletData.BillsBean> data, Context context) {
        super(R.layout.item_wallet_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletData.BillsBean item) {
        helper.setText(R.id.bill_desc, item.desc);
        // The amount is a server string shown as it is, unlike the balance, which the activity
        // formats.
        helper.setText(R.id.bill_money, item.amount);
        helper.setText(R.id.bill_date, item.created_at);
    }
}
