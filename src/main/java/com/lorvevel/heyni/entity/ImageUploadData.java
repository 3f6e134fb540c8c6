/*
 * Holds the fields returned for one uploaded image, such as file type and extension, relative
 * path, two thumbnail paths, size, dimensions and a public flag.
 */
package com.lorvevel.heyni.entity;

import java.io.Serializable;

/**
 * 上传完图片数据格式
 */

public class ImageUploadData implements Serializable {

    public long id;
    public String uploadable_id;
    public String uploadable_type;
    public String file_type;
    public String file_ext;
    public String filename;
    public String relation_path;
    public String small_thumb;
    public String medium_thumb;
    public int file_size;
    public int width;
    public int height;
    public int is_public;
    public String created_at;
    public String updated_at;

}
