/*
 * Renders the flattened slot list as grid cells. Padding beans with an empty date become blank
 * hidden cells, and real slots show their start time in blue when state is 0 and in grey
 * otherwise.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.List;

public class OrderTeacherAdapter extends BaseQuickAdapter<TeacherFreeData.DayData.DataBean, BaseViewHolder> {
    /**
     * Holds one false entry per item present at construction; items added later through setNewData
     * get none.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();
    private CheckChangedListener listener;

    public OrderTeacherAdapter(@Nullable List<TeacherFreeData.DayData.DataBean> data, CheckChangedListener listener) {
        super(R.layout.item_teacher_free, data);
        this.listener = listener;
        // data is read directly here, so a null list throws.
        for (int i = 0; i < data.size(); i++) {
            selected.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFreeData.DayData.DataBean item) {
        // Both branches set the text and visibility because cell views are recycled, and an
        // earlier slot's time or visibility would otherwise show through.
        if (TextUtils.isEmpty(item.date)) {
            helper.setText(R.id.teacher_time, "");
            helper.setVisible(R.id.teacher_time, false);
        } else {
            helper.setText(R.id.teacher_time, item.started_at);
            helper.setVisible(R.id.teacher_time, true);
            TextView textView = helper.getView(R.id.teacher_time);
            if (item.state == 0) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue_33c0d7));
                textView.setBackgroundResource(R.color.white);
            } else {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_color_b1b1b1));
                textView.setBackgroundResource(R.color.white);
            }
        }
    }

    interface CheckChangedListener {
        void onChanged(SparseBooleanArray sparseBooleanArray);
    }
}
