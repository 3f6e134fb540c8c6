/*
 * Shows a mixed booking list in which title entries and booking entries share one adapter, with a
 * different layout registered for each item type. convert reads each item's type and casts it to
 * MyBookTitle or BookBean to fill that layout. Booking rows show the date, time and teacher, plus
 * a payment-state label, and load the teacher's avatar with rounded corners.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.List;

public class MyBookAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Items' getItemType must return one of these values; convert fills nothing for any other
     * type.
     */
    public static final int TYPE_TITLE = 257;
    public static final int TYPE_ITEM = 258;

    private Context context;

    public MyBookAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_TITLE, R.layout.item_my_book_title);
        addItemType(TYPE_ITEM, R.layout.item_my_book_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case TYPE_TITLE:
                // The cast assumes every TYPE_TITLE item is a MyBookTitle, and every TYPE_ITEM
                // item a BookBean; any other class throws ClassCastException here.
                MyBookTitle title = (MyBookTitle) item;
                helper.setText(R.id.book_title, title.title);
                break;
            case TYPE_ITEM:
                MyBookData.BookBean bookBean = (MyBookData.BookBean) item;
                helper.setText(R.id.book_week, bookBean.week);
                helper.setText(R.id.book_date, bookBean.day);
                helper.setText(R.id.book_time, bookBean.time);
                helper.setText(R.id.book_teacher_name, bookBean.teacher_name);
                if (bookBean.timeout != 0) {
                    long hour = bookBean.timeout / 3600;
                    long min = bookBean.timeout / (60 * 1000);
                }
                // The label appears only when both state and pay_state are 0, and it is hidden
                // explicitly otherwise so that a reused row does not keep an earlier booking's
                // label.
                if (bookBean.state == 0 && bookBean.pay_state == 0) {//未付款
                    helper.setVisible(R.id.book_pay_state, true);
                    helper.setText(R.id.book_pay_state, bookBean.state_text);
                } else {
                    helper.setVisible(R.id.book_pay_state, false);
                }
                ImageView bookTeacherAvatar = helper.getView(R.id.book_teacher_avatar);
                // The avatar is loaded from teacher_logo with rounded corners into the row's image
                // view.
                GlideUtil.getInstance().loadCornerImage(context,bookTeacherAvatar,bookBean.teacher_logo,4);
                break;
        }
    }

}
