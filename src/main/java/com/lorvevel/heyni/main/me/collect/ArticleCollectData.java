/*
 * Holds one collected article as returned by the collect request; the list screen uses id, title,
 * image_url and radio_time.
 */
package com.lorvevel.heyni.main.me.collect;

public class ArticleCollectData {

    public String title;
    public String en_title;
    public String zh_title;
    public String image_url;
    public String book_id;
    public int state;
    public String id;
    public int radio_time;
}
