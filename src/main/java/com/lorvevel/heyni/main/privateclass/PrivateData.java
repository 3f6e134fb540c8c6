/*
 * Models a teacher list response and lets the list, and each teacher in it, pass through a Parcel.
 * PrivateData writes its list with writeList, which stores each Teachers through that class's own
 * Parcelable methods, and reads it back with Teachers' class loader. Teachers holds many profile,
 * account and pricing fields, but its parcel form keeps only a fixed subset. After a round trip,
 * every other field comes back at its Java default.
 */
package com.lorvevel.heyni.main.privateclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PrivateData implements Parcelable {

    public List<Teachers> teachers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's type, so the readList below needs a class loader that
        // can find Teachers.
        dest.writeList(this.teachers);
    }

    public PrivateData() {
    }

    protected PrivateData(Parcel in) {
        // A new list is created before readList fills it, so an unparceled PrivateData never has a
        // null teachers field.
        this.teachers = new ArrayList<>();
        in.readList(this.teachers, Teachers.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrivateData> CREATOR = new Parcelable.Creator<PrivateData>() {
        @Override
        public PrivateData createFromParcel(Parcel source) {
            return new PrivateData(source);
        }

        @Override
        public PrivateData[] newArray(int size) {
            return new PrivateData[size];
        }
    };

    /**
     * One teacher as the list rows show it; online_state, star, lesson, unit_price and comment_num
     * are among the fields the adapter reads.
     */
    public static class Teachers implements  Parcelable {

        public String id;

        public String accid;
        public String alipay_account;
        public String alipay_name;
        public String created_at;
        public String default_lang;
        public String email;
        public String email_verify;
        public String first_name;
        public int is_edit;
        public int is_recommended;
        public int is_withdraw;
        public String last_name;
        public int level;
        public String level_text;
        public String location;
        public String mobile;
        public String name;
        public int number;
        public int online_state;
        public int online_time;
        public String paypal_account;
        public String paypal_account_type;
        public int percentage;
        public String profession;
        public int read_guide;
        public int state;
        public int tester;
        public String time_zone;
        /**
         * Filled into the unit_price string by the adapter; it is not part of the parcel form.
         */
        public float unit_price;
        public String updated_at;
        public String wy_token;
        public String logo;
        public int comment_num;
        public float star;
        public int time_total;
        public int medal;
        public String upcoming_class;
        /**
         * Lesson names become chips in the list row; null means no chips.
         */
        public List<String> lesson;
        public float original_price;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen fields are written in this order; the Parcel constructor must read the same
            // fields in the same order, or every later value shifts.
            dest.writeString(this.id);
            dest.writeString(this.accid);
            dest.writeString(this.first_name);
            dest.writeString(this.last_name);
            dest.writeString(this.name);
            dest.writeString(this.logo);
            dest.writeInt(this.online_state);
            dest.writeFloat(this.star);
            dest.writeInt(this.time_total);
            dest.writeInt(this.medal);
            dest.writeInt(this.comment_num);
            dest.writeString(this.upcoming_class);
            dest.writeStringList(this.lesson);
        }

        public Teachers() {
        }

        protected Teachers(Parcel in) {
            this.id = in.readString();
            this.accid = in.readString();
            this.first_name = in.readString();
            this.last_name = in.readString();
            this.name = in.readString();
            this.logo = in.readString();
            this.online_state = in.readInt();
            this.star = in.readFloat();
            this.time_total = in.readInt();
            this.medal = in.readInt();
            this.comment_num = in.readInt();
            this.upcoming_class = in.readString();
            // createStringArrayList returns null when writeStringList was given null, which the
            // adapter's null check handles.
            this.lesson = in.createStringArrayList();
        }

        public static final Creator<Teachers> CREATOR = new Creator<Teachers>() {
            @Override
            public Teachers createFromParcel(Parcel source) {
                return new Teachers(source);
            }

            @Override
            public Teachers[] newArray(int size) {
                return new Teachers[size];
            }
        };
    }
}
