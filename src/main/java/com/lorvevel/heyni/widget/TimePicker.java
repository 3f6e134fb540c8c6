/*
 * Shows a single non-cyclic wheel of 48 half-hour time slots and reports the chosen slot in two
 * forms: a prefixed label and a 24-hour "HH:mm" string. During construction, init reads the
 * current time, finds the index selectInt of the next slot, and fills two parallel lists from that
 * index onward: hourList for the wheel adapter and strTimeFmz for the 24-hour values.
 * setChangedAdapter later switches between that remaining-day tail and the full day, rebuilding
 * both lists together so that one wheel index names the same slot in each. Wheel movements reach
 * an optional OnChangeListener through change().
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lorvevel.heyni.widget.wheel.DateObject;
import com.lorvevel.heyni.widget.wheel.OnWheelChangedListener;
import com.lorvevel.heyni.widget.wheel.StringWheelAdapter;
import com.lorvevel.heyni.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePicker extends LinearLayout {
    private Calendar calendar = Calendar.getInstance();
    /**
     * Right margin in pixels, applied through setMargins in init to separate the wheel from
     * anything laid out after it.
     */
    private final int MARGIN_RIGHT = 15;
    private WheelView hours;
    private DateObject dateObject;

    /**
     * Wheel items. hourList must always have the same length and order as strTimeFmz, because both
     * getters index them with the same wheel position.
     */
    private ArrayList<DateObject> hourList;
    private OnChangeListener onChangeListener;
    /**
     * Labelled slots: element i is the same time as strTimeFm element i, so both lists must keep
     * 48 entries in step.
     */
    List<String> strTime ;
    List<String> strTimeFm;
    /**
     * The 24-hour values currently on the wheel, a tail or a full copy of strTimeFm matching
     * hourList.
     */
    List<String> strTimeFmz;
    /**
     * Index into strTime/strTimeFm of the first slot offered. It is set only once, in init, so it
     * does not advance while the view stays alive.
     */
    int  selectInt = 0;
    public TimePicker(Context context) {
        super(context);
        init(context);
    }
    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        hourList = new ArrayList<DateObject>();


        strTime = new ArrayList<>();
        strTime.add("上午 00:00");
        strTime.add("上午 00:30");
        strTime.add("上午 01:00");
        strTime.add("上午 01:30");
        strTime.add("上午 02:00");
        strTime.add("上午 02:30");
        strTime.add("上午 03:00");
        strTime.add("上午 03:30");
        strTime.add("上午 04:00");
        strTime.add("上午 04:30");
        strTime.add("上午 05:00");
        strTime.add("上午 05:30");
        strTime.add("上午 06:00");
        strTime.add("上午 06:30");
        strTime.add("上午 07:00");
        strTime.add("上午 07:30");
        strTime.add("上午 08:00");
        strTime.add("上午 08:30");
        strTime.add("上午 09:00");
        strTime.add("上午 09:30");
        strTime.add("上午 10:00");
        strTime.add("上午 10:30");
        strTime.add("上午 11:00");
        strTime.add("上午 11:30");
        strTime.add("上午 12:00");
        strTime.add("下午 12:30");
        strTime.add("下午 01:00");
        strTime.add("下午 01:30");
        strTime.add("下午 02:00");
        strTime.add("下午 02:30");
        strTime.add("下午 03:00");
        strTime.add("下午 03:30");
        strTime.add("下午 04:00");
        strTime.add("下午 04:30");
        strTime.add("下午 05:00");
        strTime.add("下午 05:30");
        strTime.add("下午 06:00");
        strTime.add("下午 06:30");
        strTime.add("下午 07:00");
        strTime.add("下午 07:30");
        strTime.add("下午 08:00");
        strTime.add("下午 08:30");
        strTime.add("下午 09:00");
        strTime.add("下午 09:30");
        strTime.add("下午 10:00");
        strTime.add("下午 10:30");
        strTime.add("下午 11:00");
        strTime.add("下午 11:30");
        strTimeFm = new ArrayList<>();
        strTimeFm.add("00:00");
        strTimeFm.add("00:30");
        strTimeFm.add("01:00");
        strTimeFm.add("01:30");
        strTimeFm.add("02:00");
        strTimeFm.add("02:30");
        strTimeFm.add("03:00");
        strTimeFm.add("03:30");
        strTimeFm.add("04:00");
        strTimeFm.add("04:30");
        strTimeFm.add("05:00");
        strTimeFm.add("05:30");
        strTimeFm.add("06:00");
        strTimeFm.add("06:30");
        strTimeFm.add("07:00");
        strTimeFm.add("07:30");
        strTimeFm.add("08:00");
        strTimeFm.add("08:30");
        strTimeFm.add("09:00");
        strTimeFm.add("09:30");
        strTimeFm.add("10:00");
        strTimeFm.add("10:30");
        strTimeFm.add("11:00");
        strTimeFm.add("11:30");
        strTimeFm.add("12:00");
        strTimeFm.add("12:30");
        strTimeFm.add("13:00");
        strTimeFm.add("13:30");
        strTimeFm.add("14:00");
        strTimeFm.add("14:30");
        strTimeFm.add("15:00");
        strTimeFm.add("15:30");
        strTimeFm.add("16:00");
        strTimeFm.add("16:30");
        strTimeFm.add("17:00");
        strTimeFm.add("17:30");
        strTimeFm.add("18:00");
        strTimeFm.add("18:30");
        strTimeFm.add("19:00");
        strTimeFm.add("19:30");
        strTimeFm.add("20:00");
        strTimeFm.add("20:30");
        strTimeFm.add("21:00");
        strTimeFm.add("21:30");
        strTimeFm.add("22:00");
        strTimeFm.add("22:30");
        strTimeFm.add("23:00");
        strTimeFm.add("23:30");


        // select the first half-hour slot after the current time
        for (int i = 0; i < strTimeFm.size(); i++) {
            // Both branches look up "HH:30" for the current hour. Before half past, that slot
            // itself is chosen: at 09:10, "09:30" matches index 19. From half past on, the slot
            // after it is chosen: at 09:45, index 19 gives selectInt 20 ("10:00").
            if (minute<30){
                String  times;
                // Zero-pads single-digit hours so the key matches entries such as "09:30". Without
                // the pad, "9:30" would match nothing and selectInt would stay 0.
                if (hour<10){
                     times = "0"+hour+":30";
                }else {
                     times = hour+":30";
                }
                if (TextUtils.equals(times,strTimeFm.get(i))){
                    selectInt =i;
                }
            }else {
                String  times;
                if (hour<10){
                    times = "0"+hour+":30";
                }else {
                    times = hour+":30";
                }
                if (TextUtils.equals(times,strTimeFm.get(i))) {
                    // At 23:30 or later the match is the last slot, 47, so the choice wraps to the
                    // first slot, 00:00, instead of going past the end of the list.
                    if (i==strTimeFm.size()-1){
                        selectInt = 0;
                    }else {
                        selectInt = i+1;
                    }
                }
            }
        }

        // The wheel starts at the chosen slot. At 09:45 it holds 28 items, from index 20 through
        // 47.
        for (int i = selectInt; i <strTime.size() ; i++) {
            dateObject = new DateObject(strTime.get(i));
            hourList.add(dateObject);
        }
        strTimeFmz = new ArrayList<>();
        for (int i = selectInt; i <strTimeFm.size() ; i++) {
            strTimeFmz.add(strTimeFm.get(i));

        }

        hours = new WheelView(context);
        // LinearLayout.LayoutParams takes pixels here, so the wheel is 230 by 410 pixels
        // regardless of screen density.
        LayoutParams params = new LayoutParams(230, 410);
        params.setMargins(0, 0, MARGIN_RIGHT, 0);
        hours.setLayoutParams(params);
        hours.setAdapter(new StringWheelAdapter(hourList,strTime.size()));
        hours.setVisibleItems(5);
        hours.setCyclic(false);
        // onHoursChangedListener is already set here because field initializers run before the
        // constructor body calls init.
        hours.addChangingListener(onHoursChangedListener);


            // Item 0 is the chosen slot, because the lists begin at selectInt.
            hours.setCurrentItem(0);

        setGravity(Gravity.CENTER);
        addView(hours);
    }

    /**
     * @param states
     *            是否只显示现在剩余的时间
     */
    public void setChangedAdapter(boolean states) {
        // Fresh lists are built on every call, so repeated calls never add entries twice.
        hourList = new ArrayList<DateObject>();
        strTimeFmz = new ArrayList<>();
        // true keeps only the slots from selectInt on, with item 0 selected. false shows the whole
        // day and selects selectInt, so in both modes the selected time is the same slot.
        if (states){
            for (int i = selectInt; i <strTime.size() ; i++) {
                dateObject = new DateObject(strTime.get(i));
                hourList.add(dateObject);
            }
            for (int i = selectInt; i <strTimeFm.size() ; i++) {
                strTimeFmz.add(strTimeFm.get(i));

            }
            hours.setAdapter(new StringWheelAdapter(hourList,strTime.size()));
            hours.setCurrentItem(0);
        }else {
            for (int i = 0; i < strTime.size(); i++) {
                dateObject = new DateObject(strTime.get(i));
                hourList.add(dateObject);
            }

            for (int i = 0; i < strTimeFm.size(); i++) {
                strTimeFmz.add(strTimeFm.get(i));

            }
            hours.setAdapter(new StringWheelAdapter(hourList,strTime.size()));
            hours.setCurrentItem(selectInt);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void change() {
        if (onChangeListener != null) {
            // Sends the labelled value and the 24-hour value for the current wheel position. The
            // null check lets wheel changes happen with no listener set.
            onChangeListener.onChange(this.getHourOfDay(),this.getHourOfDayFm());
        }
    }

    private OnWheelChangedListener onHoursChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Every wheel change, whether by the user or through setCurrentItem, leads to change()
            // and from there to the listener.
            calendar.set(Calendar.HOUR_OF_DAY, newValue);
            change();
        }
    };

    public interface OnChangeListener {
        /**
         * Receives the same slot as getHourOfDay and getHourOfDayFm return.
         */
        public void onChange(String value,String valueFm);
    }

    public String getHourOfDay() {
        // Looks up the DateObject at the wheel's current index and returns its getHour() value.
        // This stays correct only while hourList matches the adapter installed with it.
        return hourList.get(hours.getCurrentItem()).getHour();
    }
    public String getHourOfDayFm() {
        // Uses the same index on strTimeFmz. At 09:45 with the tail shown, item 0 returns "10:00".
        return strTimeFmz.get(hours.getCurrentItem());
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
