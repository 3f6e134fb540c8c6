/*
 * Holds the option lists for the teacher filter form, as returned by the filter-tag request. Each
 * option is a NameBean with an id and a display name. NameBean is Parcelable, so a chosen option
 * can travel in an intent extra.
 */
package com.lorvevel.heyni.main.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterTagData {

    public List<NameBean> gender;
    public List<NameBean> certs;
    public List<NameBean> zh_type;
    /**
     * lessons and languages are handed to the single-choice screen instead of being drawn as tags.
     */
    public ArrayList<NameBean> lessons;
    public ArrayList<NameBean> languages;

    public static class NameBean implements Parcelable {

        public int id;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written id first, then name, and the Parcel constructor must read them in
            // this same order.
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public NameBean() {
        }

        protected NameBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<NameBean> CREATOR = new Parcelable.Creator<NameBean>() {
            @Override
            public NameBean createFromParcel(Parcel source) {
                return new NameBean(source);
            }

            @Override
            public NameBean[] newArray(int size) {
                return new NameBean[size];
            }
        };
    }
}
