/*
 * Static helpers that reformat date strings between patterns and turn second counts into clock
 * text or localized duration text.
 */
package com.lorvevel.heyni.utils;

import android.content.Context;

import com.lorvevel.heyni.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description: 时间格式转换工具类
 */

public class DateUtils {
    private static final String TAG = LogUtil.makeLogTag(DateUtils.class);

    /**
     * 转换日期格式为 yyyy-MM-dd HH:mm
     */
    public static String getMyDate(String dateTimeString) {
        // Single "M" and "d" let one-digit months and days parse, and the output pads them to two
        // digits.
        return DateUtils.StringToDate(dateTimeString, "yyyy-M-d HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * 转换日期格式为 MM月dd日 HH:mm
     */
    public static String getMyDateMMdd(String dateTimeString) {
        return DateUtils.StringToDate(dateTimeString, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
    }

    /**
     * Parses with the first pattern and formats with the second; any parse failure returns the
     * input unchanged.
     */
    public static String StringToDate(String dateTimeString, String pattern, String pattern2) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = dateFormat.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTimeString;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
        return sdf.format(date);
    }

    /**
     * 秒转为时间00:00:01
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero and negative counts both show "00:00".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // Under an hour the hour part is dropped, so 59 gives "00:59".
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Caps at 99 hours; 360000 seconds gives hour 100, so "99:59:59" is returned.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // For 3725: minute 62, hour 1, minute becomes 2, second 3725-3600-120=5, giving
                // "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9; negatives and values of 10 or more are left as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static String secondToText(int second, Context context) {
        // For 3725: h=1, m=(3725-3600)/60=2, s=5; the chosen resource then decides which parts
        // show.
        int h = second / 3600;
        int m = (second - h * 3600) / 60;
        int s = (second - h * 3600 - m * 60);
        String text;
        if (second >= 3600) {
            text = String.format(context.getString(R.string.h_m_s), h, m, s);
        } else if (second >= 60) {
            text = String.format(context.getString(R.string.m_s), m, s);
        } else {
            text = String.format(context.getString(R.string.s), s);
        }
        return text;
    }
}
