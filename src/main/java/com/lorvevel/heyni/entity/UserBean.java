/*
 * Holds one user's profile, including names, contact data, country, sex, logo, birthday, online
 * state, time totals, time zones and language, and moves it through an Android Parcel. Strings and
 * ints are interleaved, so writeToParcel and the Parcel constructor must match field for field. A
 * Parcel keeps no field names, and any mismatch shifts every later value.
 */
package com.lorvevel.heyni.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    public String id;
    public String wy_token;
    public String email;
    public String first_name;
    public String last_name;
    public String name;
    public String nickname;
    public String mobile;
    public String country;
    public int sex;
    public String logo;
    public String birthday;
    public int online_state;
    public int time_total;
    public int medal;
    public String time_zone;
    public String default_lang;
    public int ad_type;
    public String created_at;
    public String sex_text;
    public String accid;
    public String time_zone_text;
    public String local_time_zone;
    public String local_time_zone_text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset text fields survive
        // the round trip.
        dest.writeString(this.id);
        dest.writeString(this.wy_token);
        dest.writeString(this.email);
        dest.writeString(this.first_name);
        dest.writeString(this.last_name);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.country);
        // This int sits between two strings; the reader must use readInt at the matching step, or
        // the stream position slips and later fields receive wrong data.
        dest.writeInt(this.sex);
        dest.writeString(this.logo);
        dest.writeString(this.birthday);
        dest.writeInt(this.online_state);
        dest.writeInt(this.time_total);
        dest.writeInt(this.medal);
        dest.writeString(this.time_zone);
        dest.writeString(this.default_lang);
        dest.writeInt(this.ad_type);
        dest.writeString(this.created_at);
        dest.writeString(this.sex_text);
        dest.writeString(this.accid);
        dest.writeString(this.time_zone_text);
        dest.writeString(this.local_time_zone);
        dest.writeString(this.local_time_zone_text);
    }

    public UserBean() {
    }

    /**
     * Reads fields in the exact sequence written: nine strings, an int, two strings, three ints,
     * two strings, an int, then six strings.
     */
    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.wy_token = in.readString();
        this.email = in.readString();
        this.first_name = in.readString();
        this.last_name = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.country = in.readString();
        this.sex = in.readInt();
        this.logo = in.readString();
        this.birthday = in.readString();
        this.online_state = in.readInt();
        this.time_total = in.readInt();
        this.medal = in.readInt();
        this.time_zone = in.readString();
        this.default_lang = in.readString();
        this.ad_type = in.readInt();
        this.created_at = in.readString();
        this.sex_text = in.readString();
        this.accid = in.readString();
        this.time_zone_text = in.readString();
        this.local_time_zone = in.readString();
        this.local_time_zone_text = in.readString();
    }

    /**
     * Lets Parcel-based code rebuild instances through the protected constructor and allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
