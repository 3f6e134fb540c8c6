/*
 * Holds one teacher's detail record as public fields. TeacherDetailModel receives it as the result
 * of HttpData.getTeachersDetail and hands it to TeacherDetailView.finishData. Field names are
 * snake_case. Many numeric codes come paired with a *_text field holding a display string, such as
 * sex with sex_text, education with education_text and online_state with online_time_text.
 * Reviews, language levels and label counts are nested in the static classes below.
 */
package com.lorvevel.heyni.main.teacher;

import java.util.List;

public class TeacherDetailData {

    public String accid;
    public String id;
    public String name;
    public String logo;
    public String location;
    public int teaching_experience;
    public String teaching_experience_text;
    public int is_collected;
    public int industry_id;
    public String industry;
    public String languages;
    public String teacher_id;
    public int sex;
    public String sex_text;
    public String birthday;
    public String brief_profile;
    public int education;
    public String education_text;
    public String school;
    public String profession;
    public String hobby_text;
    public String hobby_cert;
    public String teacher_cert_name;
    public String teacher_cert_region;
    public String teacher_cert_text;
    public int teacher_cert_state;
    public String hobby_ids;
    public String introduction;
    public String wechat;
    public String phone_number;
    public String intro_url;
    public String unit_price;
    /**
     * The average rating is a float, while comment_num and total_lable_count are whole counts.
     */
    public float star;
    public int comment_num;
    public int total_lable_count;
    public String foreign_teaching_experience_text;
    public int foreign_teaching_experience;
    public String created_at;
    public String updated_at;
    public String birthplace;
    public String residence;
    public int level;
    public String level_text;
    public String zh_type;
    public String zh_type_text;
    public int source_type;
    public String source_type_text;
    public int putonghua_state;
    public String putonghua_text;
    public int putonghua_type;
    public int time_total;
    public int online_state;
    public int online_time;
    public String online_time_text;
    public int book_state;

    public String upcoming_class;
    public String lessons;
    /**
     * Plain label strings, kept separate from label_summary, which also carries a count per label.
     */
    public String[] labels;
    public List<CommentsBean> comment_list;
    public List<LanguageLevel> languages_level;
    public List<CommentLabel> label_summary;
    /**
     * A single review with the same shape as each entry of comment_list.
     */
    public CommentsBean comments;

    public String first_name;

    public String last_name;

    /**
     * One review label and how many reviews used it. label_summary holds a list of these.
     */
    public static class CommentLabel {
        public String label_text;
        public int label_count;
    }

    /**
     * A language name and its level, both kept as strings rather than codes.
     */
    public static class LanguageLevel {
        public String name;
        public String level;
    }

    /**
     * One student review: the author's id, name and logo, a float star score, the chosen label
     * texts, and free text in other_content.
     */
    public static class CommentsBean {

        public String student_id;
        public String student_name;
        public String teacher_id;
        public String logo;
        public float stars;
        public String created_at;
        public String[] label_text;
        public String other_content;
        public int type;
    }
}
