/*
 * Binds each MyWordData to an item_new_word_list row, showing the word and a line built from its
 * pinyin symbols.
 */
package com.lorvevel.heyni.main.me.word;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.List;

public class MyWordAdapter extends
        BaseQuickAdapter<MyWordData, BaseViewHolder> {

    private Context context;

    public MyWordAdapter(@Nullable List<MyWordData> data, Context context) {
        super(R.layout.item_new_word_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWordData item) {
        helper.setText(R.id.word_content, item.word);
        StringBuilder pinyinString = new StringBuilder();
        // Each symbol gets a leading space, so symbols "ab" and "cd" give " ab cd". An empty
        // pinyin list leaves the line blank.
        for (MyWordData.PinyinBean pinyinBean: item.pinyin) {
            pinyinString.append(" " + pinyinBean.symbol);
        }
        helper.setText(R.id.word_pinying, pinyinString);
    }
}
