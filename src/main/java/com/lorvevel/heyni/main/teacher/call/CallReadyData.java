/*
 * Plain holder of public fields with no methods or checks.
 */
package com.lorvevel.heyni.main.teacher.call;

public class CallReadyData {

    public long times;
    public String order_id;

    public int online_state;
    public long has_book;
    public float price;
}
