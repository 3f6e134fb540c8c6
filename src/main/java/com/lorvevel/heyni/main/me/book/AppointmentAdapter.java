/*
 * Fills each appointment_item row from a BookBean, and the viewType fixed at construction picks
 * the layout: 103 upcoming, 104 unpaid, 105 past. convert computes the time until start from
 * started_at, which is in seconds, against the device clock, and shows a countdown for upcoming
 * rows. Past rows show duration, cancellation or refund charges. Every row registers
 * send_message_button as a child click, and past rows also register delete_history, so the host
 * receives these taps through the adapter's item-child click callback.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppointmentAdapter extends BaseQuickAdapter<MyBookData.BookBean, BaseViewHolder> {
    private static final String TAG = "778899";
    /**
     * Any value other than these three falls to the default branch, which sets only the date,
     * avatar and teacher name.
     */
    int viewType; // 103 即将到来，104 未付款，105 往期
    private Context context;

    public AppointmentAdapter(@Nullable List<MyBookData.BookBean> data, Context context, int viewType) {
        super(R.layout.appointment_item, data);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBookData.BookBean item) {
        ImageView icon = helper.getView(R.id.teacher_avatar); // 老师头像
        TextView delete = helper.getView(R.id.delete_history); // 把这条记录从历史记录中删除
        FrameLayout stateTab = helper.getView(R.id.appointment_state);
        TextView unpaid = helper.getView(R.id.unpaid);
        TextView completedCancelled = helper.getView(R.id.completed_cancelled);

        TextView dateTime = helper.getView(R.id.date);
        TextView classTime = helper.getView(R.id.time_frame);
        TextView remainingTime = helper.getView(R.id.time_remaining); // 往期时隐藏

        TextView username = helper.getView(R.id.teacher_name);
        TextView cancellationChargeText = helper.getView(R.id.cancellation_charge);
        TextView durationChargeText = helper.getView(R.id.duration_charge);
        TextView extraInfoText = helper.getView(R.id.extra_info);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // The date pattern comes from a string resource and the locale from the current
        // configuration, so both follow the app language.
        Locale locale = context.getResources().getConfiguration().locale;
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_appointment), locale);
        // The long cast makes the seconds-to-milliseconds product long, so epoch seconds times
        // 1000 cannot overflow an int.
        Date startDate = new Date((long) item.started_at * 1000);
        Date endDate = new Date((long) item.end_at * 1000);
        Date currentFromMobile = new Date();
        // The result is truncated toward zero and is negative once the start has passed. For
        // example, 150 minutes away gives hours 2, minutes 30, while 45 minutes away leaves hours
        // 0, minutes 45.
        long minutes = ((long)item.started_at * 1000 - currentFromMobile.getTime()) / (60 * 1000);
        long hours = 0;
        if (minutes > 59) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }

        switch (viewType) {
            case 103: // 即将到来
                helper.setVisible(R.id.payment_details_section, false);
                delete.setVisibility(View.GONE);
                unpaid.setVisibility(View.GONE);
                extraInfoText.setVisibility(View.GONE);

                classTime.setText(item.time);
                // The countdown is set only when the start is in the future and under 48 hours
                // away. Otherwise remainingTime is cleared.
                if ((hours > 0 && hours < 48) || (hours == 0 && minutes > 0)) {
                    // For example, 3000 minutes away gives hours 50 and clears the text, a start
                    // exactly 60 minutes away gives 1 and 0 and is shown, and a start already
                    // passed gives a negative value and is cleared.
                    remainingTime.setText(String.format(context.getString(R.string.class_starts_in), hours, minutes));
                } else {
                    remainingTime.setText("");
                }
                break;
            case 104: // 未付款
                delete.setVisibility(View.GONE);
                unpaid.setVisibility(View.VISIBLE);
                completedCancelled.setVisibility(View.GONE);

                classTime.setText(item.time);
                extraInfoText.setVisibility(View.GONE);
                helper.setVisible(R.id.payment_details_section, false);
                // Unpaid rows show a fixed ten-minutes string rather than a computed countdown.
                remainingTime.setText(context.getString(R.string.ten_mins));
                break;
            case 105: // 往期
                completedCancelled.setVisibility(View.VISIBLE); // 显示已完成或已取消
                unpaid.setVisibility(View.GONE);
                if (item.total_time == 0) {
                    classTime.setText(item.time); // 没有课时时显示原定上课时段
                    extraInfoText.setVisibility(View.GONE);
                } else {
                    classTime.setText(String.valueOf(item.total_time)); // 数值
                    extraInfoText.setVisibility(View.VISIBLE);
                    extraInfoText.setText(String.format(context.getString(R.string.class_time), item.time));
                }
                // The duration charge is shown when total_fee is nonzero but given text only when
                // it is positive.
                durationChargeText.setVisibility(item.total_fee == 0 ? View.GONE : View.VISIBLE);
                if (item.total_fee > 0) {
                    durationChargeText.setText(String.format(context.getString(R.string.call_duration_charge), item.total_fee));
                    cancellationChargeText.setVisibility(View.GONE);
                }

                if (item.state == -99) {
                }

                // This block runs after the total_fee branch, so it decides the cancellation
                // label's final visibility and overrides the hide done above.
                if (item.cancel_fee > 0) { // 取消扣费
                    cancellationChargeText.setVisibility(View.VISIBLE);
                    cancellationChargeText.setText(String.format(context.getString(R.string.cancellation_charge), item.cancel_fee));
                } else if (item.cancel_fee == 0 && item.pay_state != 0) { // 定金全部退款
                    cancellationChargeText.setVisibility(View.VISIBLE);
                    cancellationChargeText.setText(String.format(context.getString(R.string.deposit_refund), item.book_fee));
                } else {
                    cancellationChargeText.setVisibility(View.GONE);
                }

                helper.setVisible(R.id.payment_details_section, true);
                completedCancelled.setText(item.state_text);

                delete.setVisibility(View.VISIBLE);
                // Only past rows register the delete button, so delete taps reach the host only in
                // the past list.
                helper.addOnClickListener(R.id.delete_history);
                remainingTime.setVisibility(View.GONE);

                break;
            default:
                break;
        }

        // The start date is formatted for every view type, including the default branch.
        dateTime.setText(dateFormat.format(startDate));

        // 老师信息
        // 头像获取 icon
        GlideUtil.getInstance().loadCornerImage(context, icon, item.teacher_logo, 4);

        username.setText(item.teacher_name);


        // The message button is registered for every row regardless of view type.
        helper.addOnClickListener(R.id.send_message_button);
    }
}
