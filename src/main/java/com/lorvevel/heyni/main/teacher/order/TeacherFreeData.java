/*
 * Holds a teacher's open schedule as nested lists: each day has a date and week label, and each
 * slot has an id, date, start time, period and state.
 */
package com.lorvevel.heyni.main.teacher.order;

import java.util.List;

public class TeacherFreeData {
    public String teacher_name;
    public String teacher_id;
    public List<DayData> data;

    public static class DayData {
        public String date;
        public String week;
        public List<DataBean> data;

        public static class DataBean {
            public String date;
            public String id;
            public String started_at;  //08:00:00
            public String period;
            public int state;   //空闲
        }
    }
}
