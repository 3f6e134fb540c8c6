/*
 * Groups a user's account and profile with a list of two-language motto entries and a set of URL
 * strings and share text, and moves the whole tree through an Android Parcel. The nested account
 * and user objects are written by their own Parcelable code, so their field order is kept in their
 * classes, while this class keeps the order of its own fields.
 */
package com.lorvevel.heyni.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfo implements Parcelable {

    public AccountBean account;
    public UserBean user;
    public List<MottoBean> motto;
    public String share_url;
    public String share_text;
    public String help_url;
    public String study_url;
    public String book_help_url;
    public String fee_help_url;
    public String recharge_url;
    public String privacy_url;
    public String register_url;
    public String service_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's fields, so a null account or
        // user is recorded as a null name and read back as null.
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.user, flags);
        // A null motto list is written with count -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.motto);
        dest.writeString(this.share_url);
        dest.writeString(this.share_text);
        dest.writeString(this.help_url);
        dest.writeString(this.study_url);
        dest.writeString(this.book_help_url);
        dest.writeString(this.fee_help_url);
        dest.writeString(this.recharge_url);
        dest.writeString(this.privacy_url);
        dest.writeString(this.register_url);
        dest.writeString(this.service_url);
    }

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        // The class loader lets readParcelable resolve the stored class name to AccountBean or
        // UserBean.
        this.account = in.readParcelable(AccountBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.motto = in.createTypedArrayList(MottoBean.CREATOR);
        this.share_url = in.readString();
        this.share_text = in.readString();
        this.help_url = in.readString();
        this.study_url = in.readString();
        this.book_help_url = in.readString();
        this.fee_help_url = in.readString();
        this.recharge_url = in.readString();
        this.privacy_url = in.readString();
        this.register_url = in.readString();
        this.service_url = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * One motto in two languages, with zh written and read before en.
     */
    public static class MottoBean implements Parcelable {

        public String zh;
        public String en;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zh);
            dest.writeString(this.en);
        }

        public MottoBean() {
        }

        protected MottoBean(Parcel in) {
            this.zh = in.readString();
            this.en = in.readString();
        }

        /**
         * Used by the enclosing class's createTypedArrayList call to rebuild each motto element.
         */
        public static final Parcelable.Creator<MottoBean> CREATOR = new Parcelable.Creator<MottoBean>() {
            @Override
            public MottoBean createFromParcel(Parcel source) {
                return new MottoBean(source);
            }

            @Override
            public MottoBean[] newArray(int size) {
                return new MottoBean[size];
            }
        };
    }
}
