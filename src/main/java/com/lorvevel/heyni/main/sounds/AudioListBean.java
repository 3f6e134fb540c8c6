/*
 * Holds one day's group from the audio list response: header text (date, week, day) plus that
 * day's entries in data. The group reports TYPE_HEAD and each entry reports TYPE_CONTENT, so both
 * can sit in one flat list that SoundsAdapter shows with different layouts.
 */
package com.lorvevel.heyni.main.sounds;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AudioListBean implements MultiItemEntity {


    public String date;
    public String week;
    public String day;
    public List<DataBean> data;

    @Override
    public int getItemType() {
        return SoundsAdapter.TYPE_HEAD;
    }


    /**
     * One playable entry. The screens read id to open the player, book_id to open book detail, and
     * style to pick text colors.
     */
    public static class DataBean implements MultiItemEntity {

        public String id;
        public String book_id;
        public String book_title;
        public String created_at;
        public int author_id;
        public int style;
        public int user_id;
        public String title;
        public String en_title;
        public String zh_title;
        public String image_url;
        public int radio_time;
        public int click_num;
        public int state;
        public int sort;
        public String author_img_url;
        public String author_name;
        public String go_type;

        @Override
        public int getItemType() {
            return SoundsAdapter.TYPE_CONTENT;
        }
    }
}
