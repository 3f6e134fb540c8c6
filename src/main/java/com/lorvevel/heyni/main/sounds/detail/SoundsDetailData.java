/*
 * Holds one album from the album-detail request. The header fields feed the detail screen's title,
 * description and picture, and audio_articles holds the album's audio items. Both the album and
 * each article carry their own id, click_num, state, user_id and timestamps.
 */
package com.lorvevel.heyni.main.sounds.detail;

import java.util.List;

public class SoundsDetailData {


    public String id;
    public String title;
    public String image_url;
    public String min_desc;
    public int click_num;
    public int is_charge;
    public int fee;
    public int is_recommend;
    public int is_collected;
    public int state;
    public String created_at;
    public String updated_at;
    public int user_id;
    /**
     * May be null; in that case finishData updates the header but keeps the previous section list.
     */
    public List<AudioArticlesBean> audio_articles;

    /**
     * One section of the album. The list shows radio_time and zh_title, and a tap passes id to the
     * play screen.
     */
    public static class AudioArticlesBean {

        public String id;
        public String book_id;
        public String zh_title;
        public String en_title;
        public String image_url;
        public String radio_url;
        public int radio_time;
        public String radio_size;
        public int sort;
        public int click_num;
        public int state;
        public int user_id;
        public String created_at;
        public String updated_at;
        public Object deleted_at;
    }
}
