/*
 * Holds a word with its pinyin and a remark, and moves them through an Android Parcel.
 */
package com.lorvevel.heyni.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PinyinData implements Parcelable {

    public String word;
    public String pinyin;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in the order the Parcel constructor reads them back; changing
        // one side without the other would put values into the wrong fields.
        dest.writeString(this.word);
        dest.writeString(this.pinyin);
        dest.writeString(this.remark);
    }

    public PinyinData() {
    }

    protected PinyinData(Parcel in) {
        this.word = in.readString();
        this.pinyin = in.readString();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<PinyinData> CREATOR = new Parcelable.Creator<PinyinData>() {
        @Override
        public PinyinData createFromParcel(Parcel source) {
            return new PinyinData(source);
        }

        @Override
        public PinyinData[] newArray(int size) {
            return new PinyinData[size];
        }
    };
}
