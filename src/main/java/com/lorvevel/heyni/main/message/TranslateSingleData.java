/*
 * Holds one phrase's word and its translation, and carries both across a Parcel.
 */
package com.lorvevel.heyni.main.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个短语
 */
public class TranslateSingleData implements Parcelable {


    public String translate;
    public String word;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // translate is written before word; the Parcel constructor reads them in the same order,
        // and swapping either side swaps the two fields.
        dest.writeString(this.translate);
        dest.writeString(this.word);
    }

    public TranslateSingleData() {
    }

    protected TranslateSingleData(Parcel in) {
        this.translate = in.readString();
        this.word = in.readString();
    }

    public static final Creator<TranslateSingleData> CREATOR = new Creator<TranslateSingleData>() {
        @Override
        public TranslateSingleData createFromParcel(Parcel source) {
            return new TranslateSingleData(source);
        }

        @Override
        public TranslateSingleData[] newArray(int size) {
            return new TranslateSingleData[size];
        }
    };
}
