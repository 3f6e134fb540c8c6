/*
 * Holds an amount, an id and a money value as public fields.
 */
package com.lorvevel.heyni.main.me.edit;

public class EditUserInfoData {
    public int amount;
    public String id;
    public int money;
}
