/*
 * Holds a booking response split into today's and upcoming lists of BookBean entries. Each
 * BookBean is one booking row. It reports MyBookAdapter.TYPE_ITEM as its list item type. It can
 * also be written to and rebuilt from a Parcel, which lets a whole booking be handed to another
 * screen, as MyBookFragment does when it opens BookDetailActivity.
 */
package com.lorvevel.heyni.main.me.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyBookData {

    public List<BookBean> today;
    public List<BookBean> upcoming;

    /**
     * Fields are public and filled directly. started_at, end_at and total_time are ints, while
     * timeout and cancelable_id are longs, and each parcel call must use the matching width.
     */
    public static class BookBean implements MultiItemEntity,Parcelable{
        public String id;
        public int order_type;
        public String order_type_text;
        public String order_no;
        public String order_desc;
        public String teacher_id;
        public String teacher_name;
        public String teacher_logo;
        public String day_string;
        public int started_at;
        public int end_at;
        public int state;
        public String state_text;
        public int total_time;
        public int pay_state;
        public float total_fee;
        public float book_fee;

        public String week;
        public String day;
        public String time;
        public long timeout;

        public float cancel_fee;
        public String cancel_desc;

        public long cancelable_id;
        public String cancelable_type;

        @Override
        public int getItemType() {
            return MyBookAdapter.TYPE_ITEM;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.order_type);
            dest.writeString(this.order_no);
            dest.writeString(this.order_desc);
            dest.writeString(this.teacher_id);
            dest.writeString(this.day_string);
            dest.writeInt(this.started_at);
            dest.writeInt(this.end_at);
            dest.writeInt(this.state);
            dest.writeInt(this.total_time);
            dest.writeInt(this.pay_state);
            dest.writeFloat(this.book_fee);
            dest.writeFloat(this.total_fee);
            dest.writeString(this.teacher_name);
            dest.writeString(this.teacher_logo);
            dest.writeString(this.week);
            dest.writeString(this.day);
            dest.writeString(this.time);
            dest.writeString(this.order_type_text);
            dest.writeString(this.state_text);
            dest.writeLong(this.timeout);
            dest.writeFloat(this.cancel_fee);
            dest.writeString(this.cancel_desc);
            dest.writeLong(this.cancelable_id);
            dest.writeString(this.cancelable_type);
        }

        public BookBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them.
         */
        protected BookBean(Parcel in) {
            this.id = in.readString();
            this.order_type = in.readInt();
            this.order_no = in.readString();
            this.order_desc = in.readString();
            this.teacher_id = in.readString();
            this.day_string = in.readString();
            this.started_at = in.readInt();
            this.end_at = in.readInt();
            this.state = in.readInt();
            this.total_time = in.readInt();
            this.pay_state = in.readInt();
            this.book_fee = in.readFloat();
            this.total_fee = in.readFloat();
            this.teacher_name = in.readString();
            this.teacher_logo = in.readString();
            this.week = in.readString();
            this.day = in.readString();
            this.time = in.readString();
            this.order_type_text = in.readString();
            this.state_text = in.readString();
            this.timeout = in.readLong();
            this.cancel_fee = in.readFloat();
            this.cancel_desc = in.readString();
            this.cancelable_id = in.readLong();
            this.cancelable_type = in.readString();
        }

        /**
         * Parcelable needs this to rebuild BookBean objects and arrays. createFromParcel delegates
         * to the Parcel constructor and so depends on its read order.
         */
        public static final Parcelable.Creator<BookBean> CREATOR = new Parcelable.Creator<BookBean>() {
            @Override
            public BookBean createFromParcel(Parcel source) {
                return new BookBean(source);
            }

            @Override
            public BookBean[] newArray(int size) {
                return new BookBean[size];
            }
        };
    }

}
