/*
 * Plain holder of a count, a booking timeout and an order id.
 */
package com.lorvevel.heyni.main.teacher.call;

/**群呼开始返回信息
 */
public class CallStartData {

    public int times;
    public long book_timeout;
    public String order_id;
}
