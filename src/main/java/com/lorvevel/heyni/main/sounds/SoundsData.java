/*
 * Response model with advert and album lists. Of its fields, initBanner reads only adverts, and
 * from each advert only img.
 */
package com.lorvevel.heyni.main.sounds;

import java.util.List;

public class SoundsData {


    public List<AdvertsBean> adverts;
    public List<AlbumsBean> albums;

    public static class AdvertsBean {

        public String id;
        public int type;
        public String img;
        public int position;
        public String value;
    }

    public static class AlbumsBean {

        public String id;
        public int fee;
        public int is_charge;
        public int click_num;
        public String updated_at;
        public String title;
        public String min_desc;
        public String image_url;
    }
}
