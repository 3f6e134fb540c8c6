/*
 * Server reply to a payment start; token opens the drop-in payment screen.
 */
package com.lorvevel.heyni.main.me.recharge;

public class PaymentData {
    public String amount;
    public String pay_mode;
    public String token;
}
