/*
 * Shows each LabelBean as a checkable tag in item_call_comment, taking its text from name and its
 * checked state from isChecked. It registers child clicks on the tag so that the hosting listener
 * can update the model.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.List;

public class CommentTagAdapter extends BaseQuickAdapter<CallEndData.LabelBean, BaseViewHolder> {

    private int lastPosition = -1;

    public CommentTagAdapter(@Nullable List<CallEndData.LabelBean> data) {
        super(R.layout.item_call_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallEndData.LabelBean item) {
        helper.setText(R.id.comment_tag, item.name);
        helper.setChecked(R.id.comment_tag, item.isChecked);
        helper.addOnClickListener(R.id.comment_tag);
    }

    public void setLastPosition(int pos){
        lastPosition = pos;
        notifyDataSetChanged();
    }

}
