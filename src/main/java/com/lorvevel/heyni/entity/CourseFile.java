/*
 * Holds one course file record as public fields, among them a file count, a state code and an
 * array of file URLs.
 */
package com.lorvevel.heyni.entity;

public class CourseFile {

    public String id;
    public String teacher_id;
    public String title;
    public String desc;
    public String original_file_name;
    public String original_file_url;
    public String file_name;
    public int file_count;
    public int state;
    public String created_at;
    public String updated_at;
    public String[] course_file_urls;

}
