/*
 * Shows the confirmation screen after an order, filling an appointment card from the
 * ReadyOrderData passed under the "order" extra. initIntent stores that parcel in orderData.
 * loadViewLayout inflates the layout and binds the views, and only when orderData is present does
 * it show the teacher avatar and name, the formatted booking date, the time text and a countdown.
 * convertDateTimeFormat turns the order's day and time strings into a Date, which feeds both the
 * date label and getTimeRemaining. The two clickable views either return to MainActivity or open
 * the booking list.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.main.me.book.MyBookActivity;
import com.lorvevel.heyni.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CompleteOrderActivity extends BaseActivity {

    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.goto_upcoming)
    TextView goToUpcoming;
    @BindView(R.id.appointment_card)
    CardView appointmentInfoCard;
    @BindView(R.id.book_date)
    TextView bookDate;
    @BindView(R.id.book_time)
    TextView bookTime;
    @BindView(R.id.book_tips)
    TextView bookTip;
    @BindView(R.id.teacher_avatar)
    ImageView teacherAvatar;
    @BindView(R.id.teacher_name)
    TextView teacherName;

    /**
     * Null when the starting intent carries no "order" extra; every use in loadViewLayout sits
     * behind a null check.
     */
    private ReadyOrderData orderData;
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {
        orderData = getIntent().getParcelableExtra("order");
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.payment_complete_popup_layout);
        // Must follow setContentView, since binding looks the views up under the window's decor
        // view and throws for any id the layout lacks.
        ButterKnife.bind(this);
        if (orderData != null) {
            appointmentInfoCard.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadCornerImage(this, teacherAvatar, orderData.logo, 4);
            teacherName.setText(orderData.name);
            Locale locale = getResources().getConfiguration().locale;
            SimpleDateFormat dateFormatter = new SimpleDateFormat(getString(R.string.date_format_appointment), locale);
            // Null when the day string can't be parsed, and then the date and countdown labels are
            // not set here.
            Date bookDateInfo = convertDateTimeFormat();
            if (bookDateInfo != null) {
                String dateStr = dateFormatter.format(bookDateInfo);
                bookDate.setText(dateStr);
                if (!dateStr.equals("")) {
                    bookTip.setText(getTimeRemaining(bookDateInfo));
                }
            }

            bookTime.setText(orderData.time);
        }
    }

    @Override
    public void initRefPush() {

    }


    @Override
    public void initLogic() {

    }

    /**
     * Example: a booking 125 minutes ahead gives minute 125, so hour becomes 2 and minute 5 before
     * both fill the class_starts_in string. The difference is truncated to whole minutes. For a
     * time already past the minutes are negative, so hour stays 0.
     */
    public String getTimeRemaining(Date bookInfo) {
        String remainTime = "";
        Date nowTime = new Date();
        long difference = bookInfo.getTime() - nowTime.getTime();
        long minute = difference / (1000 * 60);
        long hour = 0;
        if (minute > 59) {
            hour = minute / 60; // calculating hours
            minute = minute % 60; // calculating minutes
        }

        remainTime = String.format(getResources().getString(R.string.class_starts_in), hour, minute);
        return remainTime;
    }

    /**
     * Example: day "03.15" parses to 15 March 1970, and the year is then replaced with the current
     * one. Time "14:30-15:00" then sets hour 14 and minute 30, while seconds stay at zero from the
     * parse. Only a ParseException of the day is caught and yields null; a time without ':' or
     * with non-numeric parts throws out of this method. Reads orderData, so callers must check it
     * for null first.
     */
    public Date convertDateTimeFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
        Calendar c = Calendar.getInstance(); // today
        int year = Calendar.getInstance().get(Calendar.YEAR);
        try {
            c.setTime(dateFormat.parse(orderData.day));
            c.set(Calendar.YEAR, year);
            // start of the "HH:mm-HH:mm" time range
            String timeCore = orderData.time.split("-")[0];
            int hour = Integer.parseInt(timeCore.split(":")[0]);
            int minutes = Integer.parseInt(timeCore.split(":")[1]);

            c.set(Calendar.HOUR, hour);
            c.set(Calendar.MINUTE, minutes);

            return c.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.goto_upcoming, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                // CLEAR_TOP finishes any activities stacked above an existing MainActivity in the
                // task, so this screen is dropped instead of kept on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.goto_upcoming:
                // Opens the booking list on top of this screen, which stays on the back stack.
                startActivity(new Intent(context, MyBookActivity.class));
                break;
        }
    }
}
