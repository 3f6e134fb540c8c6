/*
 * Holds an account's id, student id, two float amounts and an integer points count, and moves them
 * through an Android Parcel. writeToParcel and the Parcel constructor must visit the fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.lorvevel.heyni.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountBean implements Parcelable {

    public String id;
    public String student_id;
    public float balance;
    public float available;
    public int points;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.student_id);
        dest.writeFloat(this.balance);
        dest.writeFloat(this.available);
        dest.writeInt(this.points);
    }

    public AccountBean() {
    }

    /**
     * Reads back in the order written: two strings, two floats, then one int.
     */
    protected AccountBean(Parcel in) {
        this.id = in.readString();
        this.student_id = in.readString();
        this.balance = in.readFloat();
        this.available = in.readFloat();
        this.points = in.readInt();
    }

    public static final Parcelable.Creator<AccountBean> CREATOR = new Parcelable.Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

}
