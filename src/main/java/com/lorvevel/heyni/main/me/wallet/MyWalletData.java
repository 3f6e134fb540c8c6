/*
 * Holds one wallet response: the balance as a number and one page of bills. Every bill reports
 * MyWalletAdapter.TYPE_ITEM as its item type.
 */
package com.lorvevel.heyni.main.me.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyWalletData {

    /**
     * Shown by the activity with two decimals, so 12.5 appears as "12.50".
     */
    public double balance;
    public List<BillsBean> bills;
    public static class BillsBean implements MultiItemEntity{

        public String id;
        public int biz_type;
        public String biz_comment;
        public String billable_type;
        public String billable_id;
        public String amount;
        public String created_at;
        public String updated_at;
        public String desc;
        public String student_id;

        @Override
        public int getItemType() {
            return MyWalletAdapter.TYPE_ITEM;
        }
    }



}
