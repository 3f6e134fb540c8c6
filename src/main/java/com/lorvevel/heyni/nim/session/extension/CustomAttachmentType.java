/*
 * Numeric ids written under the "type" key; SystemMessage is 100.
 */
package com.lorvevel.heyni.nim.session.extension;

/**
 * 定义附件的类型id
 *
 */

public interface CustomAttachmentType {
    int Sticker = 0X03;
    int SystemMessage = 0X64;
}
