/*
 * Adapter that shows each FilterTagData.NameBean as one item_single_choice row; the list is given
 * to BaseQuickAdapter as it is.
 */
package com.lorvevel.heyni.entity.event;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.filter.FilterTagData;

import java.util.List;

public class SingleChoiceAdapter extends BaseQuickAdapter<FilterTagData.NameBean, BaseViewHolder> {


    public SingleChoiceAdapter(@Nullable List<FilterTagData.NameBean> data) {
        super(R.layout.item_single_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterTagData.NameBean item) {
        // The item's name is the only text shown, written into the item_text view.
        helper.setText(R.id.item_text,item.name);
    }
}
