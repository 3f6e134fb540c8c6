/*
 * Lists a word's translations, one row per TranslateBean showing its part_name and word_mean text.
 */
package com.lorvevel.heyni.fragment;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.me.word.MyWordData;

import java.util.List;

public class NewWordFragmentAdapter  extends BaseQuickAdapter<MyWordData.TranslateBean, BaseViewHolder> {
  private Context context;

  public NewWordFragmentAdapter(@Nullable List<MyWordData.TranslateBean> data, Context mContext) {
    super(R.layout.item_word_pinying, data);
    this.context = mContext;
  }

  /**
   * Fills each row from the item's fields; the rows are exactly the list passed to the
   * constructor, which NewWordFragment takes directly from the word's translate list.
   */
  @Override
  protected void convert(BaseViewHolder helper, MyWordData.TranslateBean item) {
    helper.setText(R.id.part_name, item.part_name);
    helper.setText(R.id.word_mean, item.word_mean);
  }
}
