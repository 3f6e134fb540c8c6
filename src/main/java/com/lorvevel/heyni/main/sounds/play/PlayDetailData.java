/*
 * Holds the details of one audio article as received from the play-detail request, including its
 * titles, image and audio addresses, share link, collected flag and a list of timed paragraphs.
 * Only the nested paragraph type is Parcelable, so single paragraphs can be put in a Bundle or
 * Intent while the outer object cannot. Fields are public and filled directly, with no checks.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayDetailData {

    public String id;
    public int user_id;
    public String book_title;
    public String book_id;
    public int sort;
    public int state;
    public int radio_time;
    public String radio_size;
    public String image_url;
    public String title;
    public String en_title;
    public String zh_title;
    public String radio_url;
    public String share_url;
    public int click_num;
    public Object deleted_at;
    public String created_at;
    public String updated_at;
    public int is_collected;
    public String img_url;
    /**
     * Paragraphs with their text in two languages and start_at and end_at values; the list may be
     * null if the response leaves it out.
     */
    public List<AudioParagraphsBean> audio_paragraphs;

    public static class AudioParagraphsBean implements Parcelable {

        public String id;
        public String article_id;
        public String book_id;
        public String zh_text;
        public String en_text;
        public int start_at;
        public int end_at;
        public int sort;
        public String user_id;
        public String created_at;
        public String updated_at;
        public int isPlaying;

        /**
         * Lets code build an empty paragraph and fill its public fields directly without a Parcel.
         */
        public AudioParagraphsBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.article_id);
            dest.writeString(this.book_id);
            dest.writeString(this.zh_text);
            dest.writeString(this.en_text);
            dest.writeInt(this.start_at);
            dest.writeInt(this.end_at);
            dest.writeInt(this.sort);
            dest.writeString(this.user_id);
            dest.writeString(this.created_at);
            dest.writeString(this.updated_at);
            dest.writeInt(this.isPlaying);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: five strings, three ints,
         * three strings, then one int.
         */
        protected AudioParagraphsBean(Parcel in) {
            this.id = in.readString();
            this.article_id = in.readString();
            this.book_id = in.readString();
            this.zh_text = in.readString();
            this.en_text = in.readString();
            this.start_at = in.readInt();
            this.end_at = in.readInt();
            this.sort = in.readInt();
            this.user_id = in.readString();
            this.created_at = in.readString();
            this.updated_at = in.readString();
            this.isPlaying = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild paragraphs from a
         * parcel; newArray supplies typed arrays when a list or array of paragraphs is
         * unparcelled.
         */
        public static final Creator<AudioParagraphsBean> CREATOR = new Creator<AudioParagraphsBean>() {
            @Override
            public AudioParagraphsBean createFromParcel(Parcel source) {
                return new AudioParagraphsBean(source);
            }

            @Override
            public AudioParagraphsBean[] newArray(int size) {
                return new AudioParagraphsBean[size];
            }
        };
    }
}
