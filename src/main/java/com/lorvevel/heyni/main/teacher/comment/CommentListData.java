/*
 * Holds the comment-list response: the total comment count used to stop paging, an overall star
 * rating, and one page of comments. Each bean reports its view type through getItemType, which the
 * adapter uses to pick a row layout.
 */
package com.lorvevel.heyni.main.teacher.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommentListData {
    /**
     * Total across all pages, compared with the size of the loaded list to decide whether more
     * pages remain.
     */
    public int comment_num;
    public double stars;
    public List<CommentBean> comment;

    public static class CommentBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return CommentListAdapter.TYPE_CONTENT;
        }

        public String student_name;
        public double stars;
        public String logo;
        public String content;
        public String other_content;
        public String created_at;
        public List<String> label_text;
    }

    public static class TagsBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return CommentListAdapter.TYPE_TAG;
        }

        public double stars;
        public String name;
        public String id;

    }
}
