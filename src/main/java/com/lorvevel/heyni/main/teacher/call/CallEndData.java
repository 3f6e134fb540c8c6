/*
 * Bundles a price, a total time, order and teacher ids and a list of labels so they can travel
 * between screens as a Parcelable. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: a float, an int, two strings, then the label list. LabelBean follows the same
 * pattern for its own three fields. Each CREATOR is what the framework uses to rebuild instances,
 * for example from an Intent extra.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CallEndData implements Parcelable {

    public float price;
    public int total_time;
    public String order_id;
    public String teacher_id;
    public List<LabelBean> label;


    @Override
    public int describeContents() {
        return 0;
    }


    public static class LabelBean implements Parcelable {

        public String name;
        public int id;
        public boolean isChecked;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.id);
            // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
            // any non-zero byte as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public LabelBean() {
        }

        protected LabelBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readInt();
            this.isChecked = in.readByte() != 0;
        }

        public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
            @Override
            public LabelBean createFromParcel(Parcel source) {
                return new LabelBean(source);
            }

            @Override
            public LabelBean[] newArray(int size) {
                return new LabelBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.price);
        dest.writeInt(this.total_time);
        dest.writeString(this.order_id);
        dest.writeString(this.teacher_id);
        dest.writeList(this.label);
    }

    public CallEndData() {
    }

    protected CallEndData(Parcel in) {
        this.price = in.readFloat();
        this.total_time = in.readInt();
        this.order_id = in.readString();
        this.teacher_id = in.readString();
        this.label = new ArrayList<LabelBean>();
        // The list is created first because readList fills an existing list. The LabelBean class
        // loader lets it find that class's CREATOR, so label is never null after unparceling.
        in.readList(this.label, LabelBean.class.getClassLoader());
    }

    public static final Creator<CallEndData> CREATOR = new Creator<CallEndData>() {
        @Override
        public CallEndData createFromParcel(Parcel source) {
            return new CallEndData(source);
        }

        @Override
        public CallEndData[] newArray(int size) {
            return new CallEndData[size];
        }
    };
}
