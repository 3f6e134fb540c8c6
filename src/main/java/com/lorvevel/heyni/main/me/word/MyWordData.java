/*
 * Holds one saved word with its id, text, image field, translations and pinyin entries, and
 * implements Parcelable so it can be written to and read from a Parcel. Each class writes its
 * fields to a Parcel, and its protected Parcel constructor reads them back in the same order.
 * CREATOR is what Android uses to rebuild objects from a Parcel. The two nested classes follow the
 * same pattern and travel inside the parent's lists.
 */
package com.lorvevel.heyni.main.me.word;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyWordData implements Parcelable {

    public String id;
    public String word;
    public String baidu_img;
    public List<TranslateBean> translate;
    public List<PinyinBean> pinyin;

    /**
     * Leaves every field null.
     */
    public MyWordData() {
    }

    public static class TranslateBean implements Parcelable {

        public String part_name;
        public String word_mean;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.part_name);
            dest.writeString(this.word_mean);
        }

        public TranslateBean() {
        }

        protected TranslateBean(Parcel in) {
            this.part_name = in.readString();
            this.word_mean = in.readString();
        }

        /**
         * Rebuilds TranslateBean entries when the parent's translate list is read from a Parcel.
         */
        public static final Parcelable.Creator<TranslateBean> CREATOR = new Parcelable.Creator<TranslateBean>() {
            @Override
            public TranslateBean createFromParcel(Parcel source) {
                return new TranslateBean(source);
            }

            @Override
            public TranslateBean[] newArray(int size) {
                return new TranslateBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the contents hold no file descriptors.
            return 0;
        }
    }

    public static class PinyinBean implements Parcelable {

        public String symbol;
        public String mp3;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes symbol and then mp3, matching the read order in the Parcel constructor below.
            dest.writeString(this.symbol);
            dest.writeString(this.mp3);
        }

        public PinyinBean() {
        }

        protected PinyinBean(Parcel in) {
            this.symbol = in.readString();
            this.mp3 = in.readString();
        }

        public static final Parcelable.Creator<PinyinBean> CREATOR = new Parcelable.Creator<PinyinBean>() {
            @Override
            public PinyinBean createFromParcel(Parcel source) {
                return new PinyinBean(source);
            }

            @Override
            public PinyinBean[] newArray(int size) {
                return new PinyinBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go id, word, translate, pinyin, baidu_img and must match the reads in the
        // Parcel constructor. Swapping any two would put values into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.word);
        // writeList stores each Parcelable entry with its class name, so that readList can locate
        // its CREATOR.
        dest.writeList(this.translate);
        dest.writeList(this.pinyin);
        dest.writeString(this.baidu_img);
    }

    protected MyWordData(Parcel in) {
        this.id = in.readString();
        this.word = in.readString();
        // Both lists are created before readList fills them, so they are non-null after
        // unparcelling.
        this.translate = new ArrayList<TranslateBean>();
        // The element class's loader is passed so that readList can load TranslateBean.
        in.readList(this.translate, TranslateBean.class.getClassLoader());
        this.pinyin = new ArrayList<PinyinBean>();
        in.readList(this.pinyin, PinyinBean.class.getClassLoader());
        this.baidu_img = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel calls the Parcel constructor, and newArray returns
     * an array of the given size.
     */
    public static final Parcelable.Creator<MyWordData> CREATOR = new Parcelable.Creator<MyWordData>() {
        @Override
        public MyWordData createFromParcel(Parcel source) {
            return new MyWordData(source);
        }

        @Override
        public MyWordData[] newArray(int size) {
            return new MyWordData[size];
        }
    };
}
