package com.lorvevel.heyni.main.me.recharge;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.LogUtil;

import java.util.List;

/**
 * Grid of recharge options; selection lives in each RechargeData.isSelect, not in the checkbox.
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeData, BaseViewHolder> {

    private Context context;
    private SparseBooleanArray isSelectArray = new SparseBooleanArray();
    private int selectPosition;
    private onItemCheckChangedListener listener;

    interface onItemCheckChangedListener {
        void onChanged(int pos);
    }

    public RechargeAdapter(@Nullable List<RechargeData> data, onItemCheckChangedListener listener, Context context) {
        super(R.layout.item_recharge, data);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RechargeData rechargeData) {
        CheckBox checkBox = helper.getView(R.id.recharge_checkbox);
        checkBox.setText(String.format(context.getString(R.string.dollar), String.valueOf(rechargeData.amount)));
        // Views are reused, so the checkbox is reset from isSelect on every bind, with the old
        // listener taken off first so the reset reports nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(rechargeData.isSelect);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LogUtil.e("asker", "选中position = " + helper.getLayoutPosition());
                // Only a check is reported; unchecking happens when onChanged clears the other
                // items. A tap on the chosen option checks it again, so it stays chosen.
                if (isChecked) {
                    // The position is read at click time, so it matches the item's current place.
                    listener.onChanged(helper.getLayoutPosition());
                } else {
                    compoundButton.setChecked(true);
                }
            }
        });

    }
}
