package com.lorvevel.heyni.main.me.note;

/**
 * A single note. The adapter shows created_at and content, and content is what the detail screen
 * opens with.
 */
public class MyNoteData {
    public int type;//笔记类型
    public String order_id;//订单id
    public String content;//笔记内容
    public String id;//笔记id
    public String created_at;//笔记时间
    public String updated_at;//修改时间
    public String type_text;//笔记类型文案
}
