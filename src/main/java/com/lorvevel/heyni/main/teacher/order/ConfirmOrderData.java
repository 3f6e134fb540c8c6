/*
 * Plain data holder with public string, int and float fields, read and written directly, no
 * behaviour.
 */
package com.lorvevel.heyni.main.teacher.order;

public class ConfirmOrderData {
    public String order_ids;
    public String pay_mode;
    public String pay_type;
    public String pay_token;
    public int total_time;
    public float total_fee;
    public float balance;
    public float pay_price;
}
