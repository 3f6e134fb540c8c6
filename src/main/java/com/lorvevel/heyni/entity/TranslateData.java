/*
 * Holds a word's translation result, with an image URL, an integer flag, a remark, and lists of
 * pinyin and translation entries, and moves it through an Android Parcel. The lists use
 * MyWordData's nested types, whose CREATOR fields rebuild each element on reading.
 */
package com.lorvevel.heyni.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevel.heyni.main.me.word.MyWordData;

import java.util.List;

public class TranslateData implements Parcelable {

    public String word;
    public String baidu_img;
    public int is_one;
    public String remark;
    public List<MyWordData.PinyinBean> pinyin;
    public List<MyWordData.TranslateBean> translate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeString(this.baidu_img);
        dest.writeInt(this.is_one);
        dest.writeString(this.remark);
        // writeTypedList records a count and then each element; a null list is written as -1,
        // which createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.pinyin);
        dest.writeTypedList(this.translate);
    }

    public TranslateData() {
    }

    protected TranslateData(Parcel in) {
        this.word = in.readString();
        this.baidu_img = in.readString();
        this.is_one = in.readInt();
        this.remark = in.readString();
        this.pinyin = in.createTypedArrayList(MyWordData.PinyinBean.CREATOR);
        this.translate = in.createTypedArrayList(MyWordData.TranslateBean.CREATOR);
    }

    public static final Parcelable.Creator<TranslateData> CREATOR = new Parcelable.Creator<TranslateData>() {
        @Override
        public TranslateData createFromParcel(Parcel source) {
            return new TranslateData(source);
        }

        @Override
        public TranslateData[] newArray(int size) {
            return new TranslateData[size];
        }
    };
}
