/*
 * Fills each row of the album section list from one audio article. The row's time field shows
 * radio_time formatted by DateUtils.secToTime, and the title field shows zh_title. Rows come from
 * the list given to the constructor or to a later setNewData call.
 */
package com.lorvevel.heyni.main.sounds.detail;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.DateUtils;

import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<SoundsDetailData.AudioArticlesBean, BaseViewHolder> {

    private Context context;

    public SectionAdapter(@Nullable List<SoundsDetailData.AudioArticlesBean> data, Context context) {
        super(R.layout.item_album_section, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundsDetailData.AudioArticlesBean item) {
        helper.setText(R.id.section_time, DateUtils.secToTime(item.radio_time));
        helper.setText(R.id.section_title, item.zh_title);
    }


}
