/*
 * Describes one picked image and treats two items as equal when the path, ignoring case, and the
 * add time both match.
 */
package com.lorvevel.heyni.entity;

import java.io.Serializable;

/**
 * 图片数据
 */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1073983116640794877L;
    public String path;//图片路径
    public String name;//文件名字
    public long size;//文件大小
    public int width;//图片宽度
    public int height;//图片高度
    public String mimeType;//图片格式
    public long addTime;//添加时间

    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            // A null argument casts without error but fails the null check, so the result is
            // false.
            return other != null && (this.path == null ? other.path == null : this.path.equalsIgnoreCase(other.path)) && this.addTime == other.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when the cast throws; Object's identity comparison then returns false.
        return super.equals(o);
    }
}
