/*
 * Holds a titled group of teachers parsed from data. The nested Teacher is Parcelable, so
 * TutorRecommendFragment can put a teacher list into its argument Bundle and read it back.
 */
package com.lorvevel.heyni.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherBean {

    public String desc;
    public String title;
    public List<Teacher> data;

    public static class Teacher implements Parcelable {


        /**
         * Parcelable requires this static CREATOR to rebuild Teacher objects and arrays from a
         * Parcel.
         */
        public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
            @Override
            public Teacher createFromParcel(Parcel in) {
                return new Teacher(in);
            }

            @Override
            public Teacher[] newArray(int size) {
                return new Teacher[size];
            }
        };

        public String id;
        public float star;
        public String logo;
        public String first_name;
        public String last_name;
        public int online_state;
        public String accid;
        public String name;
        public String profession;

        /**
         * Fields are read in exactly the order writeToParcel writes them; a field added to one
         * method must be added to the other at the same position, or every value after it is read
         * wrongly.
         */
        protected Teacher(Parcel in) {
            id = in.readString();
            star = in.readFloat();
            logo = in.readString();
            first_name = in.readString();
            last_name = in.readString();
            online_state = in.readInt();
            accid = in.readString();
            name = in.readString();
            profession = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeFloat(star);
            dest.writeString(logo);
            dest.writeString(first_name);
            dest.writeString(last_name);
            dest.writeInt(online_state);
            dest.writeString(accid);
            dest.writeString(name);
            dest.writeString(profession);
        }
    }
}
