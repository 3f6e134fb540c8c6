/*
 * Carries the sign-up form values between activities inside an Intent extra, as nine strings
 * written to and read from a Parcel. RegisterPresenter later copies them into the request map.
 */
package com.lorvevel.heyni.main.register;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterParams implements Parcelable {

    public String learn_reason;
    public String first_name;
    public String last_name;
    public String email;
    public String sex;
    public String birthday;
    public String password;
    public String default_lang;
    public String time_zone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field.
        // Inserting a field in one but not the other shifts every later string, so email would be
        // read into a different field.
        dest.writeString(this.learn_reason);
        dest.writeString(this.first_name);
        dest.writeString(this.last_name);
        dest.writeString(this.email);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.password);
        dest.writeString(this.default_lang);
        dest.writeString(this.time_zone);
    }

    public RegisterParams() {
    }

    protected RegisterParams(Parcel in) {
        this.learn_reason = in.readString();
        this.first_name = in.readString();
        this.last_name = in.readString();
        this.email = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.password = in.readString();
        this.default_lang = in.readString();
        this.time_zone = in.readString();
    }

    /**
     * getParcelableExtra uses this creator to rebuild the object in the receiving activity.
     */
    public static final Parcelable.Creator<RegisterParams> CREATOR = new Parcelable.Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel source) {
            return new RegisterParams(source);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}
