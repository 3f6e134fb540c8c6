/*
 * Plain holder for one booking's detail as BookDetailActivity reads it. started_at is in seconds
 * and is scaled by 1000 there. The activity gives state the values -99, 0, 10, 40 and 99 their own
 * screen layouts.
 */
package com.lorvevel.heyni.main.me.bookdetail;

public class BookDetailData {

    public String id;
    public String order_id;
    public String teacher_id;
    public String teacher_name;
    public String teacher_accid;
    public String teacher_logo;
    public String day;
    public String time;
    public String week;
    public int total_time;
    public int order_type;
    public String book_fee;
    public String total_fee;
    public int pay_state;
    public int timeout;
    public Object roomid;
    public int state;
    public String state_text;
    public int started_at;
    public int end_at;
    public String book_desc;
    public String order_type_text;
}
