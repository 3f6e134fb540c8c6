/*
 * Binds each lyric paragraph to an item_lyric row. The Chinese line is tinted by the bean's
 * isPlaying flag and the English line is set below it. The Chinese TextView also gets a
 * text-selection helper whose two menu entries, phonetic notation and translate, are reported to
 * the OnMenuClickListener passed in.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.selectable.OnMenuClickListener;
import com.lorvevel.heyni.widget.selectable.SelectableTextHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayAdapter extends BaseQuickAdapter<PlayDetailData.AudioParagraphsBean, BaseViewHolder> {
    private Context context;
    /**
     * Replaced on every bind, so it only refers to the helper of the row bound last.
     */
    SelectableTextHelper mSelectableTextHelper;
    OnMenuClickListener onMenuClickListener;

    public PlayAdapter(@Nullable List<PlayDetailData.AudioParagraphsBean> data, Context context, OnMenuClickListener onMenuClickListener) {
        super(R.layout.item_lyric, data);
        this.context = context;
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDetailData.AudioParagraphsBean item) {
        // The playing screen writes isPlaying; 1 marks the paragraph being heard, and any other
        // value gets the normal text colour.
        if (item.isPlaying==1){
            helper.setTextColor(R.id.lyric_chinese,context.getResources().getColor(R.color.blue_33c0d7));
        } else {
            helper.setTextColor(R.id.lyric_chinese,context.getResources().getColor(R.color.text_color_424242));
        }

        helper.setText(R.id.lyric_chinese, item.zh_text);
        helper.setText(R.id.lyric_english, item.en_text);

        TextView zhCn = helper.getView(R.id.lyric_chinese);
        // These titles are the same string resources the listener compares against, so both sides
        // must change together or the menu actions stop matching.
        List<String> menuItems = new ArrayList<>();
        menuItems.add(context.getString(R.string.phonetic_notation));
        menuItems.add(context.getString(R.string.translate));
        mSelectableTextHelper = new SelectableTextHelper.Builder(zhCn)
                .setSelectedColor(context.getResources().getColor(R.color.color_A4AAB3))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(context.getResources().getColor(R.color.blue_33c0d7))
                .setChildListener(onMenuClickListener)
                .setMenuItem(menuItems)
                .build();
    }
}
