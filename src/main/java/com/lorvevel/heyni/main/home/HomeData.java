/*
 * Data holders for the home screen: labels with a lesson scene list and a TeacherBean, two advert
 * lists, the current booking, audio entries, one alert, and a list of videos.
 * FullscreenVideoPlayerActivity also uses VideoData as the type for a single video fetched by id.
 * VideoData carries a mute flag alongside its other fields.
 */
package com.lorvevel.heyni.main.home;

import java.util.List;

public class HomeData {

    public LabelBean label;
    public AdvertsBean adverts;
    public BooksBean books;
    public AudiosBean audios;
    public AlertBean alert;
    /**
     * Reuses AdvertsBean, so the top list has the same title, desc and data shape as adverts.
     */
    public AdvertsBean top_adverts;
    public List<VideoData> video;

    public static class LabelBean {

        public String title;
        public LessonBean lesson;
        public TeacherBean teacher;

        public static class LessonBean {

            public String title;
            public String desc;
            public List<SceneBean> data;

            public static class SceneBean {

                public String id;
                public String name;
                public String image;
                /**
                 * Typed Object, unlike the String updated_at, so reading it needs a type check or
                 * toString.
                 */
                public Object created_at;
                public String updated_at;
            }
        }
    }

    public static class AdvertsBean {

        public String title;
        public String desc;
        public List<AdvertBean> data;

        public static class AdvertBean {

            public String id;
            public String img;
            public String value;
            public int type;
            public int position;
        }
    }

    public static class BooksBean {

        public String title;
        /**
         * A single DataBean rather than a list, unlike the other sections that hold data.
         */
        public DataBean data;

        public static class DataBean {

            public String id;
            public String order_no;
            public int order_type;
            public String time;
            public int pay_state;
            public int state;
            /**
             * Fees and times are plain ints; only timeout is a long.
             */
            public int total_fee;
            public int book_fee;
            public int total_time;
            public int started_at;
            public int end_at;
            public String state_text;
            public String order_type_text;
            public String order_desc;
            public String day;
            public String teacher_id;
            public String teacher_name;
            public String teacher_logo;
            public long timeout;
            public String week;
        }
    }

    public static class AudiosBean {

        public String title;
        public String desc;
        public List<DataBean> data;

        public static class DataBean {

            public String id;
            public String title;
            public String image_url;
            public String min_desc;
            public String go_type;
        }
    }

    /**
     * Same fields as AdvertsBean.AdvertBean, but a separate type.
     */
    public static class AlertBean {

        public String id;
        public String img;
        public String value;
        public int type;
        public int position;
    }

    public static class VideoData {

        public String id;
        public String student_id;
        public String title;
        public String desc;
        public float rating;
        public int rating_num;
        /**
         * FullscreenVideoPlayerActivity starts its numLikes from this value and adds local likes
         * on top of it.
         */
        public int like_num;
        public String share_url;
        public int click_num;
        public String video_url;
        public String thumbnail_url;
        /**
         * Defaults to true for each new instance; FullscreenVideoPlayerActivity does not read it
         * and takes its mute state from the intent instead.
         */
        public boolean isMute = true; //whether the video is muted

    }
}
