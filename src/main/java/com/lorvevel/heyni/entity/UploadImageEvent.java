/*
 * Carries one flag reporting upload success; it is false unless set.
 */
package com.lorvevel.heyni.entity;

public class UploadImageEvent {
    public boolean isSuccess;
}
