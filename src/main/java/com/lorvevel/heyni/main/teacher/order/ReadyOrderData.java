/*
 * Carries one pending booking between screens as a Parcelable: the count and total_time, names and
 * logo, price strings, book_ids, the sufficiency flag with difference and available, and the week,
 * day and time display values. The fields are public and set directly. writeToParcel and the
 * Parcel constructor must handle them in exactly the same order.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadyOrderData implements Parcelable {
    public int count;    //预定次数
    public int total_time;
    public String first_name;
    public String last_name;
    public String name;
    public String logo;
    public String sum;  //总价格
    public String per_minute;
    public String book_ids;
    /**
     * 0 makes ReadyOrderActivity show difference as the amount due on the pay button.
     */
    public int sufficiency; //足够
    public String difference;
    public String available;
    public String week;   //显示时间
    /**
     * ReadyOrderActivity reads day as "MM.dd" and takes the "HH:mm" start of time from before the
     * dash.
     */
    public String day;
    public String time;

    public ReadyOrderData(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; a new field must go in the same position in the Parcel
        // constructor, or every later field is read shifted.
        dest.writeInt(this.count);
        dest.writeInt(this.total_time);
        dest.writeString(this.first_name);
        dest.writeString(this.last_name);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.sum);
        dest.writeString(this.per_minute);
        dest.writeString(this.book_ids);
        dest.writeInt(this.sufficiency);
        dest.writeString(this.difference);
        dest.writeString(this.available);
        dest.writeString(this.week);
        dest.writeString(this.day);
        dest.writeString(this.time);
    }

    protected ReadyOrderData(Parcel in) {
        this.count = in.readInt();
        this.total_time = in.readInt();
        this.first_name = in.readString();
        this.last_name = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.sum = in.readString();
        this.per_minute = in.readString();
        this.book_ids = in.readString();
        this.sufficiency = in.readInt();
        this.difference = in.readString();
        this.available = in.readString();
        this.week = in.readString();
        this.day = in.readString();
        this.time = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, for example in getParcelableExtra.
     */
    public static final Creator<ReadyOrderData> CREATOR = new Creator<ReadyOrderData>() {
        @Override
        public ReadyOrderData createFromParcel(Parcel source) {
            return new ReadyOrderData(source);
        }

        @Override
        public ReadyOrderData[] newArray(int size) {
            return new ReadyOrderData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }
}
