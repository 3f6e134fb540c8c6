/*
 * One recharge option; isSelect holds its single-choice state in the grid.
 */
package com.lorvevel.heyni.main.me.recharge;

public class RechargeData {
    public String id;
    public int amount;
    public int money;
    public boolean isSelect;

}
