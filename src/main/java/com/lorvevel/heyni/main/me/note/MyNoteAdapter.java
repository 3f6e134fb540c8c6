/*
 * Binds each note to a list row showing its time and content, and collapses content longer than
 * one line behind a view-detail label.
 */
package com.lorvevel.heyni.main.me.note;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;

import java.util.List;

public class MyNoteAdapter extends BaseQuickAdapter<MyNoteData, BaseViewHolder> {
    /**
     * Lines a collapsed note may show; the label appears only when the text needs more lines than
     * this.
     */
    private static final int MAX_LINES = 1;//行数
    private Context context;

    public MyNoteAdapter(@Nullable List<MyNoteData> data, Context context) {
        super(R.layout.item_note_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteData item) {
        helper.setText(R.id.note_time, item.created_at);
        helper.setText(R.id.note_content, item.content);
        final TextView contentView = helper.getView(R.id.note_content);
        // A recycled row may still be cut to MAX_LINES; the check below needs the note's own count.
        contentView.setMaxLines(Integer.MAX_VALUE);
        // The check is posted so it runs after the view has laid out, when getLineCount gives the
        // wrapped line count: a note wrapping to 3 lines is cut to 1 and gets the label, while a
        // one-line note hides it.
        contentView.post(() -> {
            if (contentView.getLineCount() > MAX_LINES) {//如果大于1行则显示查看详情
                contentView.setMaxLines(MAX_LINES);
                helper.setVisible(R.id.note_more, true);
                helper.setText(R.id.note_more, R.string.view_detail);
            } else {
                helper.setVisible(R.id.note_more, false);
            }
        });
    }
}
